/*
 * Supplies an ErrorObserver from
 * ApplicationErrorHandlerModule.Companion.platformServicesErrorObserver, which takes an
 * ActivityProvider. get() fetches the ActivityProvider from its Provider each time and passes it
 * through the static method. That method checks the result for null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_PlatformServicesErrorObserverFactory implements Factory<ErrorObserver> {
  /**
   * A javax.inject Provider of ActivityProvider. Its get() is not called until this factory's
   * get() runs.
   */
  private final Provider<ActivityProvider> activityProvider;

  public ApplicationErrorHandlerModule_Companion_PlatformServicesErrorObserverFactory(
      Provider<ActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ErrorObserver get() {
    // Nothing is cached, so each call resolves the ActivityProvider and builds a new result
    // through the module.
    return platformServicesErrorObserver(activityProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_PlatformServicesErrorObserverFactory create(
      Provider<ActivityProvider> activityProvider) {
    return new ApplicationErrorHandlerModule_Companion_PlatformServicesErrorObserverFactory(activityProvider);
  }

  public static ErrorObserver platformServicesErrorObserver(ActivityProvider activityProvider) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.platformServicesErrorObserver(activityProvider));
  }
}
