/*
 * Hands out the ObserverDelegate from
 * ApplicationErrorHandlerModule.Companion.needYandexCaptchaConfirmationObserverDelegate, which
 * takes no inputs. get() and the static method reach the same module call, and a null result is
 * refused.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NeedYandexCaptchaConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return needYandexCaptchaConfirmationObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NeedYandexCaptchaConfirmationObserverDelegateFactory create(
      ) {
    // Returns the one shared instance, because the factory keeps no per-instance state.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needYandexCaptchaConfirmationObserverDelegate() {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.needYandexCaptchaConfirmationObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, once, the first time create() reads it.
     */
    private static final ApplicationErrorHandlerModule_Companion_NeedYandexCaptchaConfirmationObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NeedYandexCaptchaConfirmationObserverDelegateFactory();
  }
}
