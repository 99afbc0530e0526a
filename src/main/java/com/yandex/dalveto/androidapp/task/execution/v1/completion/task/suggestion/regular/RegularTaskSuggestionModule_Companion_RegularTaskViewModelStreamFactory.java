package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Produces a RegularTaskViewModelStream through RegularTaskSuggestionModule.Companion from three
 * providers. They are resolved on each get(), never in the constructor.
 */
public final class RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory implements e_2 {
  private final a_2 experimentsInteractorProvider;

  private final a_2 taskSuitePoolProvider;

  private final a_2 groupConverterProvider;

  public RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory(
      a_2 experimentsInteractorProvider,
      a_2 taskSuitePoolProvider,
      a_2 groupConverterProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.groupConverterProvider = groupConverterProvider;
  }

  @Override
  public RegularTaskViewModelStream get() {
    // The casts follow the parameter order of regularTaskViewModelStream. A provider bound to
    // another type throws ClassCastException here.
    return regularTaskViewModelStream(
        (SyncExperimentsInteractor) experimentsInteractorProvider.get(),
        (TaskSuitePoolProvider) taskSuitePoolProvider.get(),
        (GroupCommonDataViewModelConverter) groupConverterProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory create(
      a_2 experimentsInteractorProvider,
      a_2 taskSuitePoolProvider,
      a_2 groupConverterProvider) {
    return new RegularTaskSuggestionModule_Companion_RegularTaskViewModelStreamFactory(
        experimentsInteractorProvider, taskSuitePoolProvider, groupConverterProvider);
  }

  /**
   * Static entry for callers that already hold all three dependencies. The module result goes
   * through i_2.e before the cast.
   */
  public static RegularTaskViewModelStream regularTaskViewModelStream(
      SyncExperimentsInteractor experimentsInteractor,
      TaskSuitePoolProvider taskSuitePool,
      GroupCommonDataViewModelConverter groupConverter) {
    return (RegularTaskViewModelStream) i_2.e(
        RegularTaskSuggestionModule.Companion.regularTaskViewModelStream(
                experimentsInteractor, taskSuitePool, groupConverter));
  }
}
