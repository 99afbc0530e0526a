/*
 * Wraps the module's no-security-connection delegate method as a provider typed ObserverDelegate.
 * get() forwards the stored module to the static method, which calls it and throws
 * NullPointerException via checkNotNullFromProvides when the result is null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    // Reaches the module on every call and yields a new delegate each time; any reuse must come
    // from whoever holds this provider.
    return noSecurityConnectionObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e and is typed as
   * ObserverDelegate.
   */
  public static ObserverDelegate noSecurityConnectionObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.noSecurityConnectionObserverDelegate());
  }
}
