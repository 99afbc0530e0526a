package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Joins a set of ObserverDelegate with one FallbackObserverDelegate into a single ErrorObserver,
 * built by ApplicationErrorHandlerModule.Companion.
 */
public final class ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory implements e_2<ErrorObserver> {
  private final a_2<Set<ObserverDelegate>> delegatesProvider;

  private final a_2<FallbackObserverDelegate> fallbackDelegateProvider;

  public ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory(
      a_2<Set<ObserverDelegate>> delegatesProvider,
      a_2<FallbackObserverDelegate> fallbackDelegateProvider) {
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
  }

  @Override
  public ErrorObserver get() {
    // Both inputs are fetched on every get(). The set arrives as one value, so which delegates it
    // holds is decided wherever it is supplied, not here.
    return userErrorObserver(delegatesProvider.get(), fallbackDelegateProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory create(
      a_2<Set<ObserverDelegate>> delegatesProvider,
      a_2<FallbackObserverDelegate> fallbackDelegateProvider) {
    return new ApplicationErrorHandlerModule_Companion_UserErrorObserverFactory(delegatesProvider, fallbackDelegateProvider);
  }

  /**
   * Static form for callers that already hold the set and the fallback.
   */
  public static ErrorObserver userErrorObserver(Set<ObserverDelegate> delegates,
      FallbackObserverDelegate fallbackDelegate) {
    return i_2.e(ApplicationErrorHandlerModule.Companion.userErrorObserver(delegates, fallbackDelegate));
  }
}
