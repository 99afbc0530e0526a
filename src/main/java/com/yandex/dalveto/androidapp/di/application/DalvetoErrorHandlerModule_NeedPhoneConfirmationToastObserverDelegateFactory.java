package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;

import i.c.j_2;

/**
 * Factory for the phone-confirmation toast delegate. The module holds no state, so each get()
 * yields a new delegate.
 */
public final class DalvetoErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  public DalvetoErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory(
      DalvetoErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public ObserverDelegate get() {
    return needPhoneConfirmationToastObserverDelegate(module);
  }

  public static DalvetoErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory create(
      DalvetoErrorHandlerModule module) {
    return new DalvetoErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory(module);
  }

  /**
   * Static form usable without a factory. The result passes through j_2.e and is typed as
   * ObserverDelegate.
   */
  public static ObserverDelegate needPhoneConfirmationToastObserverDelegate(
      DalvetoErrorHandlerModule instance) {
    return j_2.e(instance.needPhoneConfirmationToastObserverDelegate());
  }
}
