/*
 * Builds the ViewModel that pairs an ErrorObserver with an ErrorHandler, resolving both from
 * providers in get() and delegating construction to
 * ApplicationErrorHandlerModule.retriableErrorObserverViewModel.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.crowd.core.errors.ErrorObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory implements Factory {
  /**
   * Supplies the ErrorObserver argument, and the cast in get() fails with ClassCastException if it
   * yields anything else.
   */
  private final Provider observerProvider;

  private final Provider handlerProvider;

  public ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory(
      Provider observerProvider, Provider handlerProvider) {
    this.observerProvider = observerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ViewModel get() {
    // The observer is resolved before the handler, following Java's left-to-right argument order.
    return retriableErrorObserverViewModel((ErrorObserver) observerProvider.get(), (ErrorHandler) handlerProvider.get());
  }

  public static ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory create(
      Provider observerProvider, Provider handlerProvider) {
    return new ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory(observerProvider, handlerProvider);
  }

  public static ViewModel retriableErrorObserverViewModel(ErrorObserver observer,
      ErrorHandler handler) {
    // Returns plain ViewModel, so callers see no subclass type, and a null result throws
    // NullPointerException.
    return (ViewModel) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.retriableErrorObserverViewModel(observer, handler));
  }
}
