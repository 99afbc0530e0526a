package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RequestNextTaskSuggestionUseCase;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a RegularTaskSuggestionPresenter from eight providers through
 * RegularTaskSuggestionModule.Companion. This class keeps no instance, so every get() calls the
 * module method again.
 */
public final class RegularTaskSuggestionModule_Companion_PresenterFactory implements e_2 {
  private final a_2 poolIdentityStreamProvider;

  private final a_2 taskViewModelStreamProvider;

  private final a_2 taskSuggestionStreamProvider;

  private final a_2 acceptTaskSuggestionProvider;

  private final a_2 rejectTaskSuggestionProvider;

  private final a_2 requestNextTaskSuggestionProvider;

  private final a_2 acceptListenerProvider;

  private final a_2 closeListenerProvider;

  /**
   * All eight parameters have the same type, so the compiler cannot catch two swapped arguments.
   * Their order must match the casts in get(). Providers are only stored here; nothing is resolved
   * until get() runs.
   */
  public RegularTaskSuggestionModule_Companion_PresenterFactory(
      a_2 poolIdentityStreamProvider,
      a_2 taskViewModelStreamProvider,
      a_2 taskSuggestionStreamProvider,
      a_2 acceptTaskSuggestionProvider,
      a_2 rejectTaskSuggestionProvider,
      a_2 requestNextTaskSuggestionProvider,
      a_2 acceptListenerProvider,
      a_2 closeListenerProvider) {
    this.poolIdentityStreamProvider = poolIdentityStreamProvider;
    this.taskViewModelStreamProvider = taskViewModelStreamProvider;
    this.taskSuggestionStreamProvider = taskSuggestionStreamProvider;
    this.acceptTaskSuggestionProvider = acceptTaskSuggestionProvider;
    this.rejectTaskSuggestionProvider = rejectTaskSuggestionProvider;
    this.requestNextTaskSuggestionProvider = requestNextTaskSuggestionProvider;
    this.acceptListenerProvider = acceptListenerProvider;
    this.closeListenerProvider = closeListenerProvider;
  }

  @Override
  public RegularTaskSuggestionPresenter get() {
    // Each provider is resolved once per call, left to right in argument order. A provider bound
    // to the wrong type fails here with ClassCastException, not at construction.
    return presenter(
        (SinglePoolIdentityStream) poolIdentityStreamProvider.get(),
        (RegularTaskViewModelStream) taskViewModelStreamProvider.get(),
        (MutableRegularTaskSuggestionStream) taskSuggestionStreamProvider.get(),
        (AcceptTaskSuggestionUseCase) acceptTaskSuggestionProvider.get(),
        (RejectTaskSuggestionUseCase) rejectTaskSuggestionProvider.get(),
        (RequestNextTaskSuggestionUseCase) requestNextTaskSuggestionProvider.get(),
        (OnAcceptListener) acceptListenerProvider.get(),
        (OnGoToTaskListListener) closeListenerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the providers in the same order, and the same
   * risk of silently swapped arguments applies.
   */
  public static RegularTaskSuggestionModule_Companion_PresenterFactory create(
      a_2 poolIdentityStreamProvider,
      a_2 taskViewModelStreamProvider,
      a_2 taskSuggestionStreamProvider,
      a_2 acceptTaskSuggestionProvider,
      a_2 rejectTaskSuggestionProvider,
      a_2 requestNextTaskSuggestionProvider,
      a_2 acceptListenerProvider,
      a_2 closeListenerProvider) {
    return new RegularTaskSuggestionModule_Companion_PresenterFactory(
        poolIdentityStreamProvider,
        taskViewModelStreamProvider,
        taskSuggestionStreamProvider,
        acceptTaskSuggestionProvider,
        rejectTaskSuggestionProvider,
        requestNextTaskSuggestionProvider,
        acceptListenerProvider,
        closeListenerProvider);
  }

  /**
   * Builds the presenter from dependencies the caller has already resolved, with no providers
   * involved. The module result passes through i_2.e before the cast.
   */
  public static RegularTaskSuggestionPresenter presenter(
      SinglePoolIdentityStream poolIdentityStream,
      RegularTaskViewModelStream taskViewModelStream,
      MutableRegularTaskSuggestionStream taskSuggestionStream,
      AcceptTaskSuggestionUseCase acceptTaskSuggestionUseCase,
      RejectTaskSuggestionUseCase rejectTaskSuggestionUseCase,
      RequestNextTaskSuggestionUseCase requestNextTaskSuggestionUseCase,
      OnAcceptListener acceptListener,
      OnGoToTaskListListener closeListener) {
    return (RegularTaskSuggestionPresenter) i_2.e(
        RegularTaskSuggestionModule.Companion.presenter(
                poolIdentityStream,
                taskViewModelStream,
                taskSuggestionStream,
                acceptTaskSuggestionUseCase,
                rejectTaskSuggestionUseCase,
                requestNextTaskSuggestionUseCase,
                acceptListener,
                closeListener));
  }
}
