package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.PlatformServicesErrorObserver;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the PlatformServicesErrorObserver from the module. It reads the ActivityProvider from
 * activityProvider on every get() and keeps no result between calls.
 */
public final class ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory implements e_2 {
  private final a_2 activityProvider;

  public ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory(
      a_2 activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlatformServicesErrorObserver get() {
    // The cast is checked only here, so a binding of the wrong type fails with ClassCastException
    // on the first get(), not when the factory is built.
    return platformServicesErrorObserver((ActivityProvider) activityProvider.get());
  }

  public static ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory create(
      a_2 activityProvider) {
    return new ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory(activityProvider);
  }

  public static PlatformServicesErrorObserver platformServicesErrorObserver(
      ActivityProvider activityProvider) {
    return (PlatformServicesErrorObserver) i_2.e(ApplicationErrorHandlerModule.platformServicesErrorObserver(activityProvider));
  }
}
