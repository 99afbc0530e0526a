package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.crowd.core.errors.ErrorObserver;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * The result is typed only as ViewModel, so callers see none of its own API.
 */
public final class ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory implements e_2 {
  private final a_2 observerProvider;

  private final a_2 handlerProvider;

  public ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory(
      a_2 observerProvider, a_2 handlerProvider) {
    this.observerProvider = observerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ViewModel get() {
    // The observer is read before the handler, matching the module's parameter order. Each get()
    // calls the module anew and keeps no instance here.
    return retriableErrorObserverViewModel((ErrorObserver) observerProvider.get(), (ErrorHandler) handlerProvider.get());
  }

  public static ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory create(
      a_2 observerProvider, a_2 handlerProvider) {
    return new ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory(observerProvider, handlerProvider);
  }

  public static ViewModel retriableErrorObserverViewModel(ErrorObserver observer,
      ErrorHandler handler) {
    return (ViewModel) i_2.e(ApplicationErrorHandlerModule.retriableErrorObserverViewModel(observer, handler));
  }
}
