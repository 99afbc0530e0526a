package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Produces a RejectTaskSuggestionUseCase through the static RegularTaskSuggestionModule method.
 * The processor provider is resolved on each get().
 */
public final class RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory implements e_2 {
  private final a_2 workRequestsProcessorProvider;

  public RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory(
      a_2 workRequestsProcessorProvider) {
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
  }

  @Override
  public RejectTaskSuggestionUseCase get() {
    return rejectTaskSuggestionUseCase((WorkRequestsProcessor) workRequestsProcessorProvider.get());
  }

  public static RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory create(
      a_2 workRequestsProcessorProvider) {
    return new RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory(workRequestsProcessorProvider);
  }

  /**
   * Takes an already resolved WorkRequestsProcessor. The module result passes through i_2.e before
   * the cast.
   */
  public static RejectTaskSuggestionUseCase rejectTaskSuggestionUseCase(
      WorkRequestsProcessor workRequestsProcessor) {
    return (RejectTaskSuggestionUseCase) i_2.e(RegularTaskSuggestionModule.rejectTaskSuggestionUseCase(workRequestsProcessor));
  }
}
