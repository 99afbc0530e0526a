/*
 * Supplies the server-unavailable ObserverDelegate by calling the module's no-argument provider
 * method on every get(), so this factory needs no other bindings.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_ServerUnavailableObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_ServerUnavailableObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    return serverUnavailableObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_ServerUnavailableObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_ServerUnavailableObserverDelegateFactory(module);
  }

  public static ObserverDelegate serverUnavailableObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    // Static so it can be called without a factory instance; a null return from the module fails
    // here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.serverUnavailableObserverDelegate());
  }
}
