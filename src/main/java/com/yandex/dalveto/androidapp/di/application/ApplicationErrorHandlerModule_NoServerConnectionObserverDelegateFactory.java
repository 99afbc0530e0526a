package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import sf.e_2;
import sf.i_2;

/**
 * Takes no inputs. create() always returns the same instance, which is held in InstanceHolder.
 */
public final class ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory implements e_2<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return noServerConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory create() {
    // Holder initialization runs once, on first access, by JVM rules.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noServerConnectionObserverDelegate() {
    return i_2.e(ApplicationErrorHandlerModule.noServerConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory();
  }
}
