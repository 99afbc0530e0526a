/*
 * Exposes the module's no-server-connection delegate method as a provider of ObserverDelegate.
 * get() passes the stored module to the static method, which invokes it and fails with a
 * NullPointerException from checkNotNullFromProvides on a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_NoServerConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NoServerConnectionObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    return noServerConnectionObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NoServerConnectionObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NoServerConnectionObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e as ObserverDelegate.
   */
  public static ObserverDelegate noServerConnectionObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    // Because the module arrives as an argument, the static form works with any module instance,
    // not only the one this factory stores.
    return Preconditions.checkNotNullFromProvides(instance.noServerConnectionObserverDelegate());
  }
}
