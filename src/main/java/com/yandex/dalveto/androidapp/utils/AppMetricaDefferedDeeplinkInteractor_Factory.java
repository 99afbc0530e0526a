/*
 * Dagger factory that builds AppMetricaDefferedDeeplinkInteractor from a deep-link events tracker,
 * a pending logged-in deeplink processor and a user manager. All construction happens in get(),
 * which reads each of the three providers once per call and hands the results to newInstance.
 * newInstance invokes the constructor, so every call returns a separate interactor. create and the
 * public constructor only keep the providers and resolve nothing, so building the factory does not
 * touch its dependencies.
 */
package com.yandex.dalveto.androidapp.utils;

import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppMetricaDefferedDeeplinkInteractor_Factory implements Factory<AppMetricaDefferedDeeplinkInteractor> {

  private final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider;

  private final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppMetricaDefferedDeeplinkInteractor_Factory(
      Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider,
      Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider,
      Provider<UserManager> userManagerProvider) {
    this.deepLinkEventsTrackerInteractorProvider = deepLinkEventsTrackerInteractorProvider;
    this.pendingLoggedInDeeplinkProcessorProvider = pendingLoggedInDeeplinkProcessorProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AppMetricaDefferedDeeplinkInteractor get() {
    // Values travel by position through newInstance to the constructor, so this order must match
    // the constructor's parameter order.
    return newInstance(deepLinkEventsTrackerInteractorProvider.get(), pendingLoggedInDeeplinkProcessorProvider.get(), userManagerProvider.get());
  }

  public static AppMetricaDefferedDeeplinkInteractor_Factory create(
      Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider,
      Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppMetricaDefferedDeeplinkInteractor_Factory(deepLinkEventsTrackerInteractorProvider, pendingLoggedInDeeplinkProcessorProvider, userManagerProvider);
  }

  public static AppMetricaDefferedDeeplinkInteractor newInstance(
      DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor,
      PendingLoggedInWorkerDeeplinkProcessor pendingLoggedInDeeplinkProcessor,
      UserManager userManager) {
    // Arguments are passed as given, with no null checks.
    return new AppMetricaDefferedDeeplinkInteractor(deepLinkEventsTrackerInteractor, pendingLoggedInDeeplinkProcessor, userManager);
  }
}
