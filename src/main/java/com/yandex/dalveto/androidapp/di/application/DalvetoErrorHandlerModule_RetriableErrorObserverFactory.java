/*
 * Provides the ErrorObserver built by the module's retriableErrorObserver method: each get() takes
 * the current delegate set from its provider and passes it with the stored module to the static
 * method. That method calls the module and makes a null result fail with NullPointerException via
 * checkNotNullFromProvides.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import com.yandex.crowd.core.errors.ErrorObserver;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DalvetoErrorHandlerModule_RetriableErrorObserverFactory implements Factory<ErrorObserver> {
  private final DalvetoErrorHandlerModule module;

  /**
   * Yields the whole Set<ObserverDelegate> in one call; an empty set is passed on unchanged, since
   * nothing here checks its size.
   */
  private final Provider<Set<ObserverDelegate>> delegatesProvider;

  public DalvetoErrorHandlerModule_RetriableErrorObserverFactory(DalvetoErrorHandlerModule module,
      Provider<Set<ObserverDelegate>> delegatesProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public ErrorObserver get() {
    // A set is requested on every call, so each observer gets whatever the provider returns at the
    // moment it is built.
    return retriableErrorObserver(module, delegatesProvider.get());
  }

  public static DalvetoErrorHandlerModule_RetriableErrorObserverFactory create(
      DalvetoErrorHandlerModule module, Provider<Set<ObserverDelegate>> delegatesProvider) {
    return new DalvetoErrorHandlerModule_RetriableErrorObserverFactory(module, delegatesProvider);
  }

  /**
   * Static form usable without a factory instance. The module's result passes through Preconditions.e.
   */
  public static ErrorObserver retriableErrorObserver(DalvetoErrorHandlerModule instance,
      Set<ObserverDelegate> delegates) {
    return Preconditions.checkNotNullFromProvides(instance.retriableErrorObserver(delegates));
  }
}
