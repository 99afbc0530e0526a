package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import i.c.j_2;

/**
 * Factory for the no-connection delegate. Each get() yields a new delegate from the stateless
 * module.
 */
public final class DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    return noConnectionObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NoConnectionObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through j_2.e as ObserverDelegate.
   */
  public static ObserverDelegate noConnectionObserverDelegate(DalvetoErrorHandlerModule instance) {
    return j_2.e(instance.noConnectionObserverDelegate());
  }
}
