/*
 * Supplies the ObserverDelegate from
 * ApplicationErrorHandlerModule.Companion.noConnectionObserverDelegate, which needs no arguments.
 * get() passes straight to the static method, which fails on a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NoConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return noConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NoConnectionObserverDelegateFactory create(
      ) {
    // There is nothing to configure, so all callers share the held instance.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noConnectionObserverDelegate() {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.noConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * Created once by the JVM when InstanceHolder is first touched.
     */
    private static final ApplicationErrorHandlerModule_Companion_NoConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NoConnectionObserverDelegateFactory();
  }
}
