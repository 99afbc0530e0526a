package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Produces a RejectTaskSuggestionUseCase through RegularTaskSuggestionModule.Companion. The
 * processor provider is resolved on every get() call, not when the factory is built.
 */
public final class RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory implements e_2 {
  private final a_2 workRequestsProcessorProvider;

  public RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory(
      a_2 workRequestsProcessorProvider) {
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
  }

  @Override
  public RejectTaskSuggestionUseCase get() {
    return rejectTaskSuggestionUseCase((WorkRequestsProcessor) workRequestsProcessorProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory create(
      a_2 workRequestsProcessorProvider) {
    return new RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory(workRequestsProcessorProvider);
  }

  /**
   * Static path for a caller that already holds the WorkRequestsProcessor. The module result
   * passes through i_2.e before the cast.
   */
  public static RejectTaskSuggestionUseCase rejectTaskSuggestionUseCase(
      WorkRequestsProcessor workRequestsProcessor) {
    return (RejectTaskSuggestionUseCase) i_2.e(RegularTaskSuggestionModule.Companion.rejectTaskSuggestionUseCase(workRequestsProcessor));
  }
}
