/*
 * Hands out the ObserverDelegate from
 * ApplicationErrorHandlerModule.Companion.needPhoneConfirmationToastObserverDelegate, which has no
 * parameters. get() forwards to the static method, which fails on a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationToastObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return needPhoneConfirmationToastObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationToastObserverDelegateFactory create(
      ) {
    // The factory has no fields, so one held instance is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needPhoneConfirmationToastObserverDelegate() {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.needPhoneConfirmationToastObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, on first use of InstanceHolder.
     */
    private static final ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationToastObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationToastObserverDelegateFactory();
  }
}
