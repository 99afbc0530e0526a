/*
 * Provides a RegularTaskViewModelStream built from a SyncExperimentsInteractor, a
 * TaskSuitePoolProvider and a GroupCommonDataViewModelConverter by calling
 * RegularTaskSuggestionModule.Companion.regularTaskViewModelStream. create wires in the providers,
 * and get resolves them on each call. get then routes the values through the static method, which
 * null-checks the module's result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory implements Factory {
  /**
   * There is one provider per module argument, held unchanged for the factory's lifetime, and the
   * field order matches the argument order used in get.
   */
  private final Provider experimentsInteractorProvider;

  private final Provider taskSuitePoolProvider;

  private final Provider groupConverterProvider;

  public RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory(
      Provider experimentsInteractorProvider,
      Provider taskSuitePoolProvider,
      Provider groupConverterProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.groupConverterProvider = groupConverterProvider;
  }

  /**
   * Each call resolves the three providers anew and in order, and a value of the wrong type fails
   * its cast with ClassCastException before the module runs. Whether repeated calls share one
   * stream depends on how the providers are scoped.
   */
  @Override
  public RegularTaskViewModelStream get() {
    return regularTaskViewModelStream(
        (SyncExperimentsInteractor) experimentsInteractorProvider.get(),
        (TaskSuitePoolProvider) taskSuitePoolProvider.get(),
        (GroupCommonDataViewModelConverter) groupConverterProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory create(
      Provider experimentsInteractorProvider,
      Provider taskSuitePoolProvider,
      Provider groupConverterProvider) {
    return new RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory(
        experimentsInteractorProvider, taskSuitePoolProvider, groupConverterProvider);
  }

  /**
   * Static entry for callers that already hold all three dependencies. The module result goes
   * through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static RegularTaskViewModelStream regularTaskViewModelStream(
      SyncExperimentsInteractor experimentsInteractor,
      TaskSuitePoolProvider taskSuitePool,
      GroupCommonDataViewModelConverter groupConverter) {
    return (RegularTaskViewModelStream) Preconditions.checkNotNullFromProvides(
        RegularTaskSuggestionModule.Companion.regularTaskViewModelStream(
                experimentsInteractor, taskSuitePool, groupConverter));
  }
}
