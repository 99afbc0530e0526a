/*
 * Supplies an ObserverDelegate with no dependencies, through the static
 * ApplicationErrorHandlerModule.dataPolicyObserverDelegate method. The factory has no fields, so
 * one shared instance is handed out.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return dataPolicyObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory create() {
    // Each call returns the same lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate dataPolicyObserverDelegate() {
    // A null return from the module method is rejected here.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.dataPolicyObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory();
  }
}
