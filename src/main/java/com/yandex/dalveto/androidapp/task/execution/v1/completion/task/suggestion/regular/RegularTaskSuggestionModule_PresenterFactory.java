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
 * Builds a RegularTaskSuggestionPresenter through the static RegularTaskSuggestionModule.presenter
 * rather than the Companion variant. No instance is cached here, so each get() calls the module
 * again.
 */
public final class RegularTaskSuggestionModule_PresenterFactory implements e_2 {
  private final a_2 poolIdentityStreamProvider;

  private final a_2 taskViewModelStreamProvider;

  private final a_2 taskSuggestionStreamProvider;

  private final a_2 acceptTaskSuggestionProvider;

  private final a_2 rejectTaskSuggestionProvider;

  private final a_2 requestNextTaskSuggestionProvider;

  private final a_2 acceptListenerProvider;

  private final a_2 closeListenerProvider;

  /**
   * The eight providers share one type, so the compiler will not flag arguments passed in the
   * wrong order. The order must match the casts in get(). Nothing is resolved at construction.
   */
  public RegularTaskSuggestionModule_PresenterFactory(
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
    // Providers are resolved left to right, once per call, in the order presenter expects. A
    // mismatched binding throws ClassCastException at this point.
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
   * Static equivalent of the constructor with identical parameter order.
   */
  public static RegularTaskSuggestionModule_PresenterFactory create(
      a_2 poolIdentityStreamProvider,
      a_2 taskViewModelStreamProvider,
      a_2 taskSuggestionStreamProvider,
      a_2 acceptTaskSuggestionProvider,
      a_2 rejectTaskSuggestionProvider,
      a_2 requestNextTaskSuggestionProvider,
      a_2 acceptListenerProvider,
      a_2 closeListenerProvider) {
    return new RegularTaskSuggestionModule_PresenterFactory(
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
   * Entry point for callers holding already resolved dependencies. The module result goes through
   * i_2.e before being cast.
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
        RegularTaskSuggestionModule.presenter(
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
