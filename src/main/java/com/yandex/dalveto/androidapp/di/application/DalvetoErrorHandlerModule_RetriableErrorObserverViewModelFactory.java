/*
 * Builds the retriable error observer ViewModel by passing an ErrorObserver and an ErrorHandler to
 * the module's provider method. The component wires the factory through create() with the module
 * and both providers, and get() then reaches the module only through the static helper below.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.crowd.core.errors.ErrorObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ViewModel from DalvetoErrorHandlerModule. Each get() resolves both providers again,
 * so the module method receives whatever observer and handler those bindings hand out at that
 * moment.
 */
public final class DalvetoErrorHandlerModule_RetriableErrorObserverViewModelFactory implements Factory<ViewModel> {
  private final DalvetoErrorHandlerModule module;

  private final Provider<ErrorObserver> observerProvider;

  private final Provider<ErrorHandler> handlerProvider;

  public DalvetoErrorHandlerModule_RetriableErrorObserverViewModelFactory(
      DalvetoErrorHandlerModule module, Provider<ErrorObserver> observerProvider,
      Provider<ErrorHandler> handlerProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ViewModel get() {
    return retriableErrorObserverViewModel(module, observerProvider.get(), handlerProvider.get());
  }

  public static DalvetoErrorHandlerModule_RetriableErrorObserverViewModelFactory create(
      DalvetoErrorHandlerModule module, Provider<ErrorObserver> observerProvider,
      Provider<ErrorHandler> handlerProvider) {
    // Static entry point for the component; it only stores the module and providers and does not
    // call either provider yet.
    return new DalvetoErrorHandlerModule_RetriableErrorObserverViewModelFactory(module, observerProvider, handlerProvider);
  }

  public static ViewModel retriableErrorObserverViewModel(DalvetoErrorHandlerModule instance,
      ErrorObserver observer, ErrorHandler handler) {
    // Shared by get() and by code that calls the module directly; a null result from the module
    // throws here instead of entering the graph as a binding.
    return Preconditions.checkNotNullFromProvides(instance.retriableErrorObserverViewModel(observer, handler));
  }
}
