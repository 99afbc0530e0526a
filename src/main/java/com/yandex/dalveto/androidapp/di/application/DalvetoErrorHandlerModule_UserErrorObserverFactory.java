/*
 * Builds the user-facing ErrorObserver from a set of ObserverDelegate bindings plus a separate
 * FallbackObserverDelegate, handing both to the module's provider method. Each get() fetches the
 * current set and fallback before delegating, so every call builds a new observer from whatever
 * those providers return at that moment.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import com.yandex.crowd.core.errors.ErrorObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DalvetoErrorHandlerModule_UserErrorObserverFactory implements Factory<ErrorObserver> {
  private final DalvetoErrorHandlerModule module;

  /**
   * The set is passed to the module as it arrives; an empty set still reaches the module
   * unchanged.
   */
  private final Provider<Set<ObserverDelegate>> delegatesProvider;

  private final Provider<FallbackObserverDelegate> fallbackDelegateProvider;

  public DalvetoErrorHandlerModule_UserErrorObserverFactory(DalvetoErrorHandlerModule module,
      Provider<Set<ObserverDelegate>> delegatesProvider,
      Provider<FallbackObserverDelegate> fallbackDelegateProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
  }

  @Override
  public ErrorObserver get() {
    // Both providers are resolved on each call rather than once in the constructor.
    return userErrorObserver(module, delegatesProvider.get(), fallbackDelegateProvider.get());
  }

  public static DalvetoErrorHandlerModule_UserErrorObserverFactory create(
      DalvetoErrorHandlerModule module, Provider<Set<ObserverDelegate>> delegatesProvider,
      Provider<FallbackObserverDelegate> fallbackDelegateProvider) {
    return new DalvetoErrorHandlerModule_UserErrorObserverFactory(module, delegatesProvider, fallbackDelegateProvider);
  }

  public static ErrorObserver userErrorObserver(DalvetoErrorHandlerModule instance,
      Set<ObserverDelegate> delegates, FallbackObserverDelegate fallbackDelegate) {
    // A null observer from the module throws here, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.userErrorObserver(delegates, fallbackDelegate));
  }
}
