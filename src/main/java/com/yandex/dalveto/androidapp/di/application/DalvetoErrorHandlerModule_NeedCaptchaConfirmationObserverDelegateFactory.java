/*
 * Turns the module's need-captcha-confirmation delegate method into a provider of the
 * ObserverDelegate type. get() forwards the stored module to the static method, which calls it and
 * rejects a null result with a NullPointerException from checkNotNullFromProvides.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_NeedCaptchaConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NeedCaptchaConfirmationObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    // No caching happens here: every call reaches the module, which creates a new delegate each
    // time.
    return needCaptchaConfirmationObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NeedCaptchaConfirmationObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NeedCaptchaConfirmationObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e and is typed as
   * ObserverDelegate.
   */
  public static ObserverDelegate needCaptchaConfirmationObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.needCaptchaConfirmationObserverDelegate());
  }
}
