/*
 * Assembles the application's ErrorObserver from two inputs: a set of ObserverDelegate objects and
 * a separate FallbackObserverDelegate. Both come through providers, and both are passed to
 * ApplicationErrorHandlerModule.Companion.userErrorObserver. The fallback has its own concrete
 * type, so it arrives apart from the set and is not one of its members.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory implements Factory<ErrorObserver> {
  /**
   * The whole set arrives as one value from a single provider. An empty set is passed on
   * unchanged, because this factory does not inspect it.
   */
  private final Provider<Set<ObserverDelegate>> delegatesProvider;

  private final Provider<FallbackObserverDelegate> fallbackDelegateProvider;

  public ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory(
      Provider<Set<ObserverDelegate>> delegatesProvider,
      Provider<FallbackObserverDelegate> fallbackDelegateProvider) {
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
  }

  @Override
  public ErrorObserver get() {
    // Java evaluates arguments left to right, so the delegate set is resolved before the fallback.
    // If the set provider throws, the fallback provider is never queried.
    return userErrorObserver(delegatesProvider.get(), fallbackDelegateProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory create(
      Provider<Set<ObserverDelegate>> delegatesProvider,
      Provider<FallbackObserverDelegate> fallbackDelegateProvider) {
    return new ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory(delegatesProvider, fallbackDelegateProvider);
  }

  public static ErrorObserver userErrorObserver(Set<ObserverDelegate> delegates,
      FallbackObserverDelegate fallbackDelegate) {
    // Null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.userErrorObserver(delegates, fallbackDelegate));
  }
}
