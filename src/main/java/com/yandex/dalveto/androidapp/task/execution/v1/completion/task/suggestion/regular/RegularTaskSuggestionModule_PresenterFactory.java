/*
 * Supplies RegularTaskSuggestionPresenter instances by passing eight injected dependencies to the
 * static RegularTaskSuggestionModule.presenter. The factory stores a Provider for each dependency
 * when create or the constructor runs. On every get it resolves them, casts each to its concrete
 * type and delegates to the static presenter method. That method is also the entry for direct
 * callers, and it refuses a null result from the module. The providers are the only state, and
 * they never change after construction.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RejectTaskSuggestionUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RequestNextTaskSuggestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_PresenterFactory implements Factory {
  /**
   * Final provider fields whose order mirrors the module method's parameters, because get passes
   * the resolved values to it by position.
   */
  private final Provider poolIdentityStreamProvider;

  private final Provider taskViewModelStreamProvider;

  private final Provider taskSuggestionStreamProvider;

  private final Provider acceptTaskSuggestionProvider;

  private final Provider rejectTaskSuggestionProvider;

  private final Provider requestNextTaskSuggestionProvider;

  private final Provider acceptListenerProvider;

  /**
   * Must yield an OnGoToTaskListListener, otherwise the cast in get throws ClassCastException.
   */
  private final Provider closeListenerProvider;

  public RegularTaskSuggestionModule_PresenterFactory(
      Provider poolIdentityStreamProvider,
      Provider taskViewModelStreamProvider,
      Provider taskSuggestionStreamProvider,
      Provider acceptTaskSuggestionProvider,
      Provider rejectTaskSuggestionProvider,
      Provider requestNextTaskSuggestionProvider,
      Provider acceptListenerProvider,
      Provider closeListenerProvider) {
    this.poolIdentityStreamProvider = poolIdentityStreamProvider;
    this.taskViewModelStreamProvider = taskViewModelStreamProvider;
    this.taskSuggestionStreamProvider = taskSuggestionStreamProvider;
    this.acceptTaskSuggestionProvider = acceptTaskSuggestionProvider;
    this.rejectTaskSuggestionProvider = rejectTaskSuggestionProvider;
    this.requestNextTaskSuggestionProvider = requestNextTaskSuggestionProvider;
    this.acceptListenerProvider = acceptListenerProvider;
    this.closeListenerProvider = closeListenerProvider;
  }

  /**
   * All eight providers are resolved on every call, left to right in argument order. Nothing is
   * cached, so a new presenter is requested from the module each time, while any sharing of the
   * injected objects depends on the providers' own scoping. A wrongly typed provider value fails
   * its cast before the module runs.
   */
  @Override
  public RegularTaskSuggestionPresenter get() {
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
   * Forwards the providers unchanged to the constructor. Swapping two of them in the call would
   * surface only later, as a ClassCastException in get.
   */
  public static RegularTaskSuggestionModule_PresenterFactory create(
      Provider poolIdentityStreamProvider,
      Provider taskViewModelStreamProvider,
      Provider taskSuggestionStreamProvider,
      Provider acceptTaskSuggestionProvider,
      Provider rejectTaskSuggestionProvider,
      Provider requestNextTaskSuggestionProvider,
      Provider acceptListenerProvider,
      Provider closeListenerProvider) {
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
   * Preconditions.checkNotNullFromProvides before being cast.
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
    // Calls the module method as a static member of RegularTaskSuggestionModule, unlike the
    // variant that goes through the Companion field.
    return (RegularTaskSuggestionPresenter) Preconditions.checkNotNullFromProvides(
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
