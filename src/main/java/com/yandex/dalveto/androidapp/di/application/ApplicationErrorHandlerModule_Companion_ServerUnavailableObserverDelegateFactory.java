/*
 * Produces an ObserverDelegate that needs no inputs, by calling
 * ApplicationErrorHandlerModule.Companion.serverUnavailableObserverDelegate. Because the factory
 * holds no state, a single shared instance of it serves every caller.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_ServerUnavailableObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return serverUnavailableObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_ServerUnavailableObserverDelegateFactory create(
      ) {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate serverUnavailableObserverDelegate() {
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.serverUnavailableObserverDelegate());
  }

  /**
   * The holder class is initialised only when INSTANCE is first read, which gives lazy,
   * thread-safe creation through the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_Companion_ServerUnavailableObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_ServerUnavailableObserverDelegateFactory();
  }
}
