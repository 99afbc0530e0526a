/*
 * Supplies a no-argument ObserverDelegate through
 * ApplicationErrorHandlerModule.noConnectionObserverDelegate. A single shared factory instance is
 * used for every create() call.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    // Each get() runs the module method again.
    return noConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noConnectionObserverDelegate() {
    // A null result fails with a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.noConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory();
  }
}
