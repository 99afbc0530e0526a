/*
 * Provides an ObserverDelegate with no inputs through the static module method
 * needGeeTestCaptchaConfirmationObserverDelegate. A single lazily created factory instance is
 * reused for every create() call.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_NeedGeeTestCaptchaConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    // The module method runs again for each get(), because the factory stores nothing.
    return needGeeTestCaptchaConfirmationObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NeedGeeTestCaptchaConfirmationObserverDelegateFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needGeeTestCaptchaConfirmationObserverDelegate() {
    // Null from the module is turned into a NullPointerException before it leaves this method.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.needGeeTestCaptchaConfirmationObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NeedGeeTestCaptchaConfirmationObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NeedGeeTestCaptchaConfirmationObserverDelegateFactory();
  }
}
