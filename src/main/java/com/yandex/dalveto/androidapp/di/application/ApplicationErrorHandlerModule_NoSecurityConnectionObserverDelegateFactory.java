package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    // The factory holds nothing between calls, so the module method runs each time.
    return noSecurityConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noSecurityConnectionObserverDelegate() {
    // A null delegate from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.noSecurityConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory();
  }
}
