package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import sf.e_2;
import sf.i_2;

/**
 * No inputs, so create() hands out one shared instance. The delegate comes from a method declared
 * directly on ApplicationErrorHandlerModule.
 */
public final class ApplicationErrorHandlerModule_NeedYandexCaptchaConfirmationObserverDelegateFactory implements e_2<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return needYandexCaptchaConfirmationObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NeedYandexCaptchaConfirmationObserverDelegateFactory create(
      ) {
    // InstanceHolder is initialized by the JVM on first access only, so INSTANCE is built once.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needYandexCaptchaConfirmationObserverDelegate() {
    return i_2.e(ApplicationErrorHandlerModule.needYandexCaptchaConfirmationObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NeedYandexCaptchaConfirmationObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NeedYandexCaptchaConfirmationObserverDelegateFactory();
  }
}
