/*
 * Builds a PlatformServicesErrorObserver on demand: get() pulls an ActivityProvider from the
 * stored Provider and hands it to ApplicationErrorHandlerModule.platformServicesErrorObserver. The
 * factory is wired once through create, and each get() resolves the dependency and calls the
 * module anew.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.PlatformServicesErrorObserver;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory implements Factory {
  /**
   * Resolved only inside get(), so building this factory does not build an ActivityProvider.
   */
  private final Provider activityProvider;

  public ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory(
      Provider activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlatformServicesErrorObserver get() {
    return platformServicesErrorObserver((ActivityProvider) activityProvider.get());
  }

  public static ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory create(
      Provider activityProvider) {
    return new ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory(activityProvider);
  }

  public static PlatformServicesErrorObserver platformServicesErrorObserver(
      ActivityProvider activityProvider) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException rather than
    // return null.
    return (PlatformServicesErrorObserver) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.platformServicesErrorObserver(activityProvider));
  }
}
