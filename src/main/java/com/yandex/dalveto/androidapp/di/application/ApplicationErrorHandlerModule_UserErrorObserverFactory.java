package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import java.util.Set;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * The FallbackObserverDelegate is passed as its own argument, apart from the set of delegates.
 */
public final class ApplicationErrorHandlerModule_UserErrorObserverFactory implements e_2 {
  private final a_2 delegatesProvider;

  private final a_2 fallbackDelegateProvider;

  public ApplicationErrorHandlerModule_UserErrorObserverFactory(
      a_2 delegatesProvider,
      a_2 fallbackDelegateProvider) {
    this.delegatesProvider = delegatesProvider;
    this.fallbackDelegateProvider = fallbackDelegateProvider;
  }

  @Override
  public ErrorObserver get() {
    // The Set is cast raw, so its element types go unchecked; only the fallback cast is checked at
    // this line. Both values are read again on every get().
    return userErrorObserver((Set) delegatesProvider.get(), (FallbackObserverDelegate) fallbackDelegateProvider.get());
  }

  public static ApplicationErrorHandlerModule_UserErrorObserverFactory create(
      a_2 delegatesProvider,
      a_2 fallbackDelegateProvider) {
    return new ApplicationErrorHandlerModule_UserErrorObserverFactory(delegatesProvider, fallbackDelegateProvider);
  }

  public static ErrorObserver userErrorObserver(Set<ObserverDelegate> delegates,
      FallbackObserverDelegate fallbackObserverDelegate) {
    return (ErrorObserver) i_2.e(ApplicationErrorHandlerModule.userErrorObserver(delegates, fallbackObserverDelegate));
  }
}
