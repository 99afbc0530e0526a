/*
 * Supplies the retriable ErrorObserver: get() resolves a Set of ObserverDelegate objects and
 * passes the whole set to ApplicationErrorHandlerModule.retriableErrorObserver.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_RetriableErrorObserverFactory implements Factory {
  private final Provider delegatesProvider;

  public ApplicationErrorHandlerModule_RetriableErrorObserverFactory(
      Provider delegatesProvider) {
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public ErrorObserver get() {
    // The raw Set cast checks only that the object is a Set, not the element types, and an empty
    // set is passed on unchanged.
    return retriableErrorObserver((Set) delegatesProvider.get());
  }

  public static ApplicationErrorHandlerModule_RetriableErrorObserverFactory create(
      Provider delegatesProvider) {
    return new ApplicationErrorHandlerModule_RetriableErrorObserverFactory(delegatesProvider);
  }

  public static ErrorObserver retriableErrorObserver(Set<ObserverDelegate> delegates) {
    // Throws NullPointerException if the module returns null.
    return (ErrorObserver) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.retriableErrorObserver(delegates));
  }
}
