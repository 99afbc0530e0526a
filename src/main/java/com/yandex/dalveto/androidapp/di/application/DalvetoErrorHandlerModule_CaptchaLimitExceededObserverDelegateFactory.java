/*
 * Wraps the module's captcha-limit delegate method as a provider: get() forwards to the static
 * method, which calls the module and throws NullPointerException through checkNotNullFromProvides
 * if the module returns null. Each get() builds a new delegate.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory implements Factory<ObserverDelegate> {
  /**
   * The module is fixed at construction and reused for every get() call.
   */
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    return captchaLimitExceededObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e and is typed as
   * ObserverDelegate.
   */
  public static ObserverDelegate captchaLimitExceededObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.captchaLimitExceededObserverDelegate());
  }
}
