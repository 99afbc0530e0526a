/*
 * Supplies a ViewModel from
 * ApplicationErrorHandlerModule.Companion.retriableErrorObserverViewModel, which combines a
 * RetriableErrorObserver with an ErrorHandler. get() resolves both from their Providers and passes
 * them through the static method. The declared return type is plain ViewModel, so callers see no
 * narrower type.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.dalveto.androidapp.errors.observers.RetriableErrorObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_RetriableErrorObserverViewModelFactory implements Factory<ViewModel> {
  /**
   * Supplies the observer built from the set of ObserverDelegate instances, resolved only when
   * get() runs.
   */
  private final Provider<RetriableErrorObserver> observerProvider;

  /**
   * Supplies the ErrorHandler that is paired with the observer in the ViewModel.
   */
  private final Provider<ErrorHandler> handlerProvider;

  public ApplicationErrorHandlerModule_Companion_RetriableErrorObserverViewModelFactory(
      Provider<RetriableErrorObserver> observerProvider,
      Provider<ErrorHandler> handlerProvider) {
    this.observerProvider = observerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ViewModel get() {
    // The observer goes first and the handler second, as the module method expects. Every call
    // builds from freshly resolved inputs.
    return retriableErrorObserverViewModel(observerProvider.get(), handlerProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_RetriableErrorObserverViewModelFactory create(
      Provider<RetriableErrorObserver> observerProvider,
      Provider<ErrorHandler> handlerProvider) {
    return new ApplicationErrorHandlerModule_Companion_RetriableErrorObserverViewModelFactory(observerProvider, handlerProvider);
  }

  public static ViewModel retriableErrorObserverViewModel(RetriableErrorObserver observer,
      ErrorHandler handler) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.retriableErrorObserverViewModel(observer, handler));
  }
}
