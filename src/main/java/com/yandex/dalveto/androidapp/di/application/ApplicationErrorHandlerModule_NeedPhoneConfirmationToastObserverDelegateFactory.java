/*
 * Supplies a dependency-free ObserverDelegate through the static
 * ApplicationErrorHandlerModule.needPhoneConfirmationToastObserverDelegate. The factory holds no
 * fields, so one lazily created instance is shared by every create() caller.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    // The module method is invoked afresh on each get().
    return needPhoneConfirmationToastObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needPhoneConfirmationToastObserverDelegate() {
    // A null return is rejected here rather than handed to callers.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.needPhoneConfirmationToastObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory();
  }
}
