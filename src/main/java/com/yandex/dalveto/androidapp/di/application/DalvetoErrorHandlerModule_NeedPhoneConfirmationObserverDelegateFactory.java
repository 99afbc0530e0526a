/*
 * Serves the module's need-phone-confirmation delegate through a provider of ObserverDelegate.
 * get() passes the stored module to the static method, which calls it and rejects a null result
 * with a NullPointerException from checkNotNullFromProvides.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DalvetoErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    return needPhoneConfirmationObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through Preconditions.e and is typed as
   * ObserverDelegate.
   */
  public static ObserverDelegate needPhoneConfirmationObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    // Usable directly with any module instance; a null instance fails with NullPointerException on
    // the method call itself, before the check on the result is reached.
    return Preconditions.checkNotNullFromProvides(instance.needPhoneConfirmationObserverDelegate());
  }
}
