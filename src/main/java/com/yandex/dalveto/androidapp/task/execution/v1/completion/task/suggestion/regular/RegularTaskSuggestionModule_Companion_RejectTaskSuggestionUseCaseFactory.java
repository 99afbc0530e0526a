/*
 * Provides a RejectTaskSuggestionUseCase from a single WorkRequestsProcessor by calling
 * RegularTaskSuggestionModule.Companion.rejectTaskSuggestionUseCase. get resolves the processor
 * and delegates to the static method, which both the graph and direct callers use to make the
 * module call with a non-null check.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory implements Factory {
  private final Provider workRequestsProcessorProvider;

  public RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory(
      Provider workRequestsProcessorProvider) {
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
  }

  /**
   * Looks up the processor on every call rather than once at construction. If the provider yields
   * a new processor each time, each use case is built around a fresh processor.
   */
  @Override
  public RejectTaskSuggestionUseCase get() {
    return rejectTaskSuggestionUseCase((WorkRequestsProcessor) workRequestsProcessorProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory create(
      Provider workRequestsProcessorProvider) {
    return new RegularTaskSuggestionModule_Companion_RejectTaskSuggestionUseCaseFactory(workRequestsProcessorProvider);
  }

  /**
   * Static path for a caller that already holds the WorkRequestsProcessor. The module result
   * passes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static RejectTaskSuggestionUseCase rejectTaskSuggestionUseCase(
      WorkRequestsProcessor workRequestsProcessor) {
    return (RejectTaskSuggestionUseCase) Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.Companion.rejectTaskSuggestionUseCase(workRequestsProcessor));
  }
}
