package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import sf.e_2;
import sf.i_2;

/**
 * No inputs, so create() hands out one shared instance. The delegate comes from a method declared
 * directly on ApplicationErrorHandlerModule.
 */
public final class ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory implements e_2<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return needCaptchaConfirmationToastObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory create(
      ) {
    // InstanceHolder is initialized by the JVM on first access only, so INSTANCE is built once.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needCaptchaConfirmationToastObserverDelegate() {
    return i_2.e(ApplicationErrorHandlerModule.needCaptchaConfirmationToastObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory();
  }
}
