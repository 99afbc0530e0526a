package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import sf.e_2;
import sf.i_2;

/**
 * With no dependencies, one factory instance serves every caller, and create() always returns it.
 */
public final class ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory implements e_2 {
  @Override
  public ObserverDelegate get() {
    return serverUnavailableObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate serverUnavailableObserverDelegate() {
    return (ObserverDelegate) i_2.e(ApplicationErrorHandlerModule.serverUnavailableObserverDelegate());
  }

  /**
   * INSTANCE is not built until create() first touches this holder. JVM class initialisation then
   * makes sure it is created only once, across threads.
   */
  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory();
  }
}
