/*
 * Hands out the ObserverDelegate returned by
 * ApplicationErrorHandlerModule.Companion.needCaptchaConfirmationToastObserverDelegate, which
 * needs no arguments. get() and the static method both end in that module call, guarded against
 * null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NeedCaptchaConfirmationToastObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return needCaptchaConfirmationToastObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NeedCaptchaConfirmationToastObserverDelegateFactory create(
      ) {
    // The factory holds no state, so create() returns the single held instance rather than
    // allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needCaptchaConfirmationToastObserverDelegate() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.needCaptchaConfirmationToastObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * Created by the JVM on first access to InstanceHolder, and never again after that.
     */
    private static final ApplicationErrorHandlerModule_Companion_NeedCaptchaConfirmationToastObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NeedCaptchaConfirmationToastObserverDelegateFactory();
  }
}
