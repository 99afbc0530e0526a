/*
 * Supplies a RetriableErrorObserver built by
 * ApplicationErrorHandlerModule.Companion.retriableErrorObserver from a Set of ObserverDelegate
 * instances. get() takes the set from its Provider and passes it through the static method, which
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.RetriableErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_RetriableErrorObserverFactory implements Factory<RetriableErrorObserver> {
  /**
   * Yields all ObserverDelegate instances as one Set. This factory passes the set on as received,
   * without filtering or reordering it.
   */
  private final Provider<Set<ObserverDelegate>> delegatesProvider;

  public ApplicationErrorHandlerModule_Companion_RetriableErrorObserverFactory(
      Provider<Set<ObserverDelegate>> delegatesProvider) {
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public RetriableErrorObserver get() {
    // The set is fetched anew on every call, since this factory stores no built observer.
    return retriableErrorObserver(delegatesProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_RetriableErrorObserverFactory create(
      Provider<Set<ObserverDelegate>> delegatesProvider) {
    return new ApplicationErrorHandlerModule_Companion_RetriableErrorObserverFactory(delegatesProvider);
  }

  public static RetriableErrorObserver retriableErrorObserver(
      Set<ObserverDelegate> delegates) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.retriableErrorObserver(delegates));
  }
}
