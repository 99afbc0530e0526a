/*
 * Provides a RejectTaskSuggestionUseCase from a WorkRequestsProcessor by calling the static
 * RegularTaskSuggestionModule.rejectTaskSuggestionUseCase. get resolves the processor and
 * delegates to the static method, which null-checks the module's result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory implements Factory {
  private final Provider workRequestsProcessorProvider;

  public RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory(
      Provider workRequestsProcessorProvider) {
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
  }

  /**
   * The processor is looked up on each call, so every use case receives whatever instance the
   * provider returns at that moment. A value that is not a WorkRequestsProcessor throws
   * ClassCastException.
   */
  @Override
  public RejectTaskSuggestionUseCase get() {
    return rejectTaskSuggestionUseCase((WorkRequestsProcessor) workRequestsProcessorProvider.get());
  }

  public static RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory create(
      Provider workRequestsProcessorProvider) {
    return new RegularTaskSuggestionModule_RejectTaskSuggestionUseCaseFactory(workRequestsProcessorProvider);
  }

  /**
   * Takes an already resolved WorkRequestsProcessor. The module result passes through Preconditions.checkNotNullFromProvides before
   * the cast.
   */
  public static RejectTaskSuggestionUseCase rejectTaskSuggestionUseCase(
      WorkRequestsProcessor workRequestsProcessor) {
    return (RejectTaskSuggestionUseCase) Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.rejectTaskSuggestionUseCase(workRequestsProcessor));
  }
}
