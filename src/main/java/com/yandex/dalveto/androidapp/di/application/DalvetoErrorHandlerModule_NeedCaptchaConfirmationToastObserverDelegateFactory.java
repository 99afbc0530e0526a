/*
 * Exposes the module's toast variant of the need-captcha-confirmation delegate as a provider of
 * ObserverDelegate. get() hands the stored module to the static method, which invokes it and lets
 * checkNotNullFromProvides throw NullPointerException if the module returns null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    // The factory holds only the module, so one factory can serve many get() calls, each yielding
    // a separate delegate.
    return needCaptchaConfirmationToastObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e and is typed as
   * ObserverDelegate.
   */
  public static ObserverDelegate needCaptchaConfirmationToastObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.needCaptchaConfirmationToastObserverDelegate());
  }
}
