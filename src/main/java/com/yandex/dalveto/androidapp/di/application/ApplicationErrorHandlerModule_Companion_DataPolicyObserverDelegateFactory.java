/*
 * Supplies an ObserverDelegate from
 * ApplicationErrorHandlerModule.Companion.dataPolicyObserverDelegate, which takes no inputs. get()
 * forwards to the static method, which fails on a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_DataPolicyObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return dataPolicyObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_DataPolicyObserverDelegateFactory create(
      ) {
    // With no dependencies, one shared factory instance serves every caller of create().
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate dataPolicyObserverDelegate() {
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.dataPolicyObserverDelegate());
  }

  /**
   * Holder class: the JVM builds INSTANCE once, the first time create() touches it.
   */
  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_Companion_DataPolicyObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_DataPolicyObserverDelegateFactory();
  }
}
