/*
 * Adapts the module's no-connection delegate method to a provider returning ObserverDelegate.
 * get() calls the static method with the module captured at construction, which invokes the module
 * and throws NullPointerException through checkNotNullFromProvides if it returns null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    // Nothing is memoised here, so two get() calls yield two distinct delegates.
    return noConnectionObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e as ObserverDelegate.
   */
  public static ObserverDelegate noConnectionObserverDelegate(DalvetoErrorHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.noConnectionObserverDelegate());
  }
}
