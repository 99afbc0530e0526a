/*
 * Builds the ErrorObserver returned by ApplicationErrorHandlerModule.userErrorObserver from a Set
 * of ObserverDelegate objects plus a separate FallbackObserverDelegate. get() resolves the set,
 * then the fallback, and passes both on, and how the fallback relates to the set members is
 * decided in the module, not here.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_UserErrorObserverFactory implements Factory {
  private final Provider delegatesProvider;

  /**
   * Kept apart from the delegate set and typed as FallbackObserverDelegate, so it reaches the
   * module as its own argument.
   */
  private final Provider fallbackDelegateProvider;

  public ApplicationErrorHandlerModule_UserErrorObserverFactory(
      Provider delegatesProvider,
      Provider fallbackDelegateProvider) {
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
  }

  @Override
  public ErrorObserver get() {
    // The raw Set cast leaves element types unchecked, and an empty set still reaches the module.
    return userErrorObserver((Set) delegatesProvider.get(), (FallbackObserverDelegate) fallbackDelegateProvider.get());
  }

  public static ApplicationErrorHandlerModule_UserErrorObserverFactory create(
      Provider delegatesProvider,
      Provider fallbackDelegateProvider) {
    return new ApplicationErrorHandlerModule_UserErrorObserverFactory(delegatesProvider, fallbackDelegateProvider);
  }

  public static ErrorObserver userErrorObserver(Set<ObserverDelegate> delegates,
      FallbackObserverDelegate fallbackObserverDelegate) {
    return (ErrorObserver) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.userErrorObserver(delegates, fallbackObserverDelegate));
  }
}
