/*
 * Supplies RegularTaskSuggestionPresenter instances to a Dagger graph by passing eight injected
 * dependencies to RegularTaskSuggestionModule.Companion.presenter. The graph builds the factory
 * through create, which keeps one javax.inject Provider per dependency. Each get call then
 * resolves every provider, casts the results to their concrete types and hands them to the static
 * presenter method. Code that already holds the dependencies can call that static method directly.
 * The factory holds no state beyond the eight providers, which are set once at construction.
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

/**
 * Implements the raw Factory type, so the providers are untyped and type checks happen only at the
 * casts in get, while get can still declare the narrower RegularTaskSuggestionPresenter return
 * type.
 */
public final class RegularTaskSuggestionModule_Companion_PresenterFactory implements Factory {
  /**
   * Provider fields are final and assigned once. Their order matches the parameter order of the
   * module's presenter method, and get passes the resolved values to that method by position.
   */
  private final Provider poolIdentityStreamProvider;

  private final Provider taskViewModelStreamProvider;

  private final Provider taskSuggestionStreamProvider;

  private final Provider acceptTaskSuggestionProvider;

  private final Provider rejectTaskSuggestionProvider;

  private final Provider requestNextTaskSuggestionProvider;

  private final Provider acceptListenerProvider;

  /**
   * Resolved as an OnGoToTaskListListener, so whatever the graph binds here must implement that
   * interface or get fails with ClassCastException.
   */
  private final Provider closeListenerProvider;

  public RegularTaskSuggestionModule_Companion_PresenterFactory(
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
   * Resolves all eight providers on every call, in argument order, because Java evaluates
   * arguments left to right. Nothing is cached here, so whether instances are reused across calls
   * depends only on how the providers are scoped. A provider that returns an object of the wrong
   * type throws ClassCastException before the module is reached.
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
   * Only forwards the providers to the constructor. Passing them in a different order swaps
   * dependencies, and the mismatch surfaces as a ClassCastException in get.
   */
  public static RegularTaskSuggestionModule_Companion_PresenterFactory create(
      Provider poolIdentityStreamProvider,
      Provider taskViewModelStreamProvider,
      Provider taskSuggestionStreamProvider,
      Provider acceptTaskSuggestionProvider,
      Provider rejectTaskSuggestionProvider,
      Provider requestNextTaskSuggestionProvider,
      Provider acceptListenerProvider,
      Provider closeListenerProvider) {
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
   * involved. The module result passes through Preconditions.checkNotNullFromProvides before the cast.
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
    // The module method is reached through the Companion field rather than as a static member of
    // RegularTaskSuggestionModule, so the construction code sits in that companion object.
    return (RegularTaskSuggestionPresenter) Preconditions.checkNotNullFromProvides(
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
