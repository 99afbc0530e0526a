/*
 * Supplies the ObserverDelegate from
 * ApplicationErrorHandlerModule.Companion.noServerConnectionObserverDelegate, which has no
 * parameters. get() calls the static method, and that method refuses a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NoServerConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return noServerConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NoServerConnectionObserverDelegateFactory create(
      ) {
    // The factory has no dependencies, so a single shared instance is handed to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noServerConnectionObserverDelegate() {
    // A null module result is turned into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.noServerConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * Set once, when InstanceHolder is first loaded through create().
     */
    private static final ApplicationErrorHandlerModule_Companion_NoServerConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NoServerConnectionObserverDelegateFactory();
  }
}
