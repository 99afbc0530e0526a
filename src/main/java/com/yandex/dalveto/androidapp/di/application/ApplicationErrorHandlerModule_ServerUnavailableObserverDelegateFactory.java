/*
 * Supplies an ObserverDelegate that takes no dependencies, so the factory holds no state and one
 * shared instance serves every create() call.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory implements Factory {
  @Override
  public ObserverDelegate get() {
    return serverUnavailableObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory create() {
    // InstanceHolder is initialized on first access, so the single instance is built once, on the
    // first create() call, even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate serverUnavailableObserverDelegate() {
    return (ObserverDelegate) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.serverUnavailableObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory();
  }
}
