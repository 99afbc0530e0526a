package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class ApplicationErrorHandlerModule_RetriableErrorObserverFactory implements e_2 {
  private final a_2 delegatesProvider;

  public ApplicationErrorHandlerModule_RetriableErrorObserverFactory(
      a_2 delegatesProvider) {
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public ErrorObserver get() {
    // The raw Set cast does not check element types. A non-ObserverDelegate element fails only
    // when the module or observer uses it. An empty set is passed on unchanged.
    return retriableErrorObserver((Set) delegatesProvider.get());
  }

  public static ApplicationErrorHandlerModule_RetriableErrorObserverFactory create(
      a_2 delegatesProvider) {
    return new ApplicationErrorHandlerModule_RetriableErrorObserverFactory(delegatesProvider);
  }

  public static ErrorObserver retriableErrorObserver(Set<ObserverDelegate> delegates) {
    return (ErrorObserver) i_2.e(ApplicationErrorHandlerModule.retriableErrorObserver(delegates));
  }
}
