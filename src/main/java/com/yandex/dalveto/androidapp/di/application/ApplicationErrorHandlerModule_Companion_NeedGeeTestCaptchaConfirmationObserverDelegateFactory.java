/*
 * Hands out the ObserverDelegate from
 * ApplicationErrorHandlerModule.Companion.needGeeTestCaptchaConfirmationObserverDelegate, which
 * takes no arguments. get() delegates to the static method, and that method refuses a null result
 * from the module.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NeedGeeTestCaptchaConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return needGeeTestCaptchaConfirmationObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NeedGeeTestCaptchaConfirmationObserverDelegateFactory create(
      ) {
    // Every create() call returns the same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needGeeTestCaptchaConfirmationObserverDelegate() {
    // A null from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.needGeeTestCaptchaConfirmationObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, the first time create() reads it.
     */
    private static final ApplicationErrorHandlerModule_Companion_NeedGeeTestCaptchaConfirmationObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NeedGeeTestCaptchaConfirmationObserverDelegateFactory();
  }
}
