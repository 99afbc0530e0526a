/*
 * Provides a RegularTaskViewModelStream by resolving an experiments interactor, a task suite pool
 * provider and a group converter and passing them to the static
 * RegularTaskSuggestionModule.regularTaskViewModelStream. create stores the providers, and get
 * resolves them on each call and routes them through the static method.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_RegularTaskViewModelStreamFactory implements Factory {
  /**
   * The three providers are held for the factory's lifetime, in the same order as the module
   * arguments.
   */
  private final Provider experimentsInteractorProvider;

  private final Provider taskSuitePoolProvider;

  private final Provider groupConverterProvider;

  public RegularTaskSuggestionModule_RegularTaskViewModelStreamFactory(
      Provider experimentsInteractorProvider,
      Provider taskSuitePoolProvider,
      Provider groupConverterProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.groupConverterProvider = groupConverterProvider;
  }

  /**
   * Resolves the providers on every call. A value of the wrong type fails its cast with
   * ClassCastException before the module is called.
   */
  @Override
  public RegularTaskViewModelStream get() {
    return regularTaskViewModelStream(
        (SyncExperimentsInteractor) experimentsInteractorProvider.get(),
        (TaskSuitePoolProvider) taskSuitePoolProvider.get(),
        (GroupCommonDataViewModelConverter) groupConverterProvider.get());
  }

  public static RegularTaskSuggestionModule_RegularTaskViewModelStreamFactory create(
      Provider experimentsInteractorProvider,
      Provider taskSuitePoolProvider,
      Provider groupConverterProvider) {
    return new RegularTaskSuggestionModule_RegularTaskViewModelStreamFactory(
        experimentsInteractorProvider, taskSuitePoolProvider, groupConverterProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies. A null result from the
   * module makes checkNotNullFromProvides throw NullPointerException instead of returning.
   */
  public static RegularTaskViewModelStream regularTaskViewModelStream(
      SyncExperimentsInteractor experimentsInteractor,
      TaskSuitePoolProvider taskSuitePool,
      GroupCommonDataViewModelConverter groupConverter) {
    return (RegularTaskViewModelStream) Preconditions.checkNotNullFromProvides(
        RegularTaskSuggestionModule.regularTaskViewModelStream(
                experimentsInteractor, taskSuitePool, groupConverter));
  }
}
