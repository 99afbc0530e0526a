/*
 * Copies dependencies into DalvetoApplication's protected fields under Dagger's MembersInjector
 * contract. An instance is made with create() or the constructor and keeps one Provider per field.
 * Each injectMembers call pulls a fresh value from each provider and passes it to the matching
 * static setter, which writes the field directly. The static setters can also be called on their
 * own to set a single field without any provider.
 */
package com.yandex.dalveto.androidapp;

import com.yandex.crowd.core.errors.PlatformServicesErrorHandler;
import com.yandex.crowd.core.errors.PlatformServicesErrorObserver;
import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.di.application.ApplicationDependencies;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.utils.AppsFlyerInteractor;

import dagger.MembersInjector;

import dependencies.AppDependencies;

import javax.inject.Provider;

import java.util.Map;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;

/**
 * Fills the twelve injected fields of DalvetoApplication and calls none of its methods. Everything
 * in onCreate that uses these fields must therefore come after inject(this).
 */
public final class DalvetoApplication_MembersInjector implements MembersInjector<DalvetoApplication> {
  private final Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesMapProvider;

  /**
   * Its logger is handed to the analytics module in initApplicationAnalytics.
   */
  private final Provider<SystemMessageLogger> systemMessageLoggerProvider;

  /**
   * Its interactor is the one the crash hook calls registerCrash on.
   */
  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  /**
   * Supplies the service whose lifecycle callbacks onCreate registers.
   */
  private final Provider<DeviceOrientationService> deviceOrientationServiceProvider;

  /**
   * Its watcher is registered directly as activity lifecycle callbacks in onCreate.
   */
  private final Provider<ApplicationStateWatcher> stateWatcherProvider;

  /**
   * Its callbacks are the fourth set registered in onCreate's block of four registrations.
   */
  private final Provider<RetriableActivityLifecycleCallbacks> retriableActivityLifecycleCallbacksProvider;

  /**
   * Its initializer's cache load is awaited in onCreate, and its updates are stopped in
   * onTerminate.
   */
  private final Provider<SynchronousDataInitializer> syncronousDataInitializerProvider;

  /**
   * Its interactor is started by initAppsFlyer.
   */
  private final Provider<AppsFlyerInteractor> appsFlyerInteractorProvider;

  /**
   * Unlike its neighbours, this name has no Provider suffix, yet it is the provider of the
   * ActivityProvider instance; injectMembers calls get() on it.
   */
  private final Provider<ActivityProvider> activityProvider;

  /**
   * Its handler is attached to the observer from the next provider in
   * registerPlatformServicesErrorObserver.
   */
  private final Provider<PlatformServicesErrorHandler> platformServicesErrorHandlerProvider;

  private final Provider<PlatformServicesErrorObserver> platformServicesErrorObserverProvider;

  /**
   * Its prefs are read in initGoogleFirebase to decide whether to replace the messaging token.
   */
  private final Provider<PushSubscriptionPrefs> pushSubscriptionPrefsProvider;

  /**
   * Only stores the providers; nothing is resolved and no DalvetoApplication is touched here.
   */
  public DalvetoApplication_MembersInjector(
      Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesMapProvider,
      Provider<SystemMessageLogger> systemMessageLoggerProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<DeviceOrientationService> deviceOrientationServiceProvider,
      Provider<ApplicationStateWatcher> stateWatcherProvider,
      Provider<RetriableActivityLifecycleCallbacks> retriableActivityLifecycleCallbacksProvider,
      Provider<SynchronousDataInitializer> syncronousDataInitializerProvider,
      Provider<AppsFlyerInteractor> appsFlyerInteractorProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<PlatformServicesErrorHandler> platformServicesErrorHandlerProvider,
      Provider<PlatformServicesErrorObserver> platformServicesErrorObserverProvider,
      Provider<PushSubscriptionPrefs> pushSubscriptionPrefsProvider) {
    // Every parameter has a distinct type, so an argument placed out of order in create() fails to
    // compile instead of filling the wrong field.
    this.dependenciesMapProvider = dependenciesMapProvider;
    this.systemMessageLoggerProvider = systemMessageLoggerProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.deviceOrientationServiceProvider = deviceOrientationServiceProvider;
    this.stateWatcherProvider = stateWatcherProvider;
    this.retriableActivityLifecycleCallbacksProvider = retriableActivityLifecycleCallbacksProvider;
    this.syncronousDataInitializerProvider = syncronousDataInitializerProvider;
    this.appsFlyerInteractorProvider = appsFlyerInteractorProvider;
    this.activityProvider = activityProvider;
    this.platformServicesErrorHandlerProvider = platformServicesErrorHandlerProvider;
    this.platformServicesErrorObserverProvider = platformServicesErrorObserverProvider;
    this.pushSubscriptionPrefsProvider = pushSubscriptionPrefsProvider;
  }

  /**
   * Calls each provider's get() once per call and assigns the result straight to the protected
   * field. This class can reach those fields because it shares the package with DalvetoApplication.
   * The handler is fetched before the observer, which differs from the field order, so any objects
   * these providers create are built in this order.
   */
  @Override
  public void injectMembers(DalvetoApplication instance) {
    // No value is checked; whatever a provider returns, null included, is written as is.
    injectDependenciesMap(instance, dependenciesMapProvider.get());
    injectSystemMessageLogger(instance, systemMessageLoggerProvider.get());
    injectUserHappinessInteractor(instance, userHappinessInteractorProvider.get());
    injectDeviceOrientationService(instance, deviceOrientationServiceProvider.get());
    injectStateWatcher(instance, stateWatcherProvider.get());
    injectRetriableActivityLifecycleCallbacks(instance, retriableActivityLifecycleCallbacksProvider.get());
    injectSyncronousDataInitializer(instance, syncronousDataInitializerProvider.get());
    injectAppsFlyerInteractor(instance, appsFlyerInteractorProvider.get());
    injectActivityProvider(instance, activityProvider.get());
    injectPlatformServicesErrorHandler(instance, platformServicesErrorHandlerProvider.get());
    injectPlatformServicesErrorObserver(instance, platformServicesErrorObserverProvider.get());
    injectPushSubscriptionPrefs(instance, pushSubscriptionPrefsProvider.get());
  }

  /**
   * Static factory that forwards the same twelve providers, in the same order, to the constructor.
   */
  public static MembersInjector<DalvetoApplication> create(
      Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesMapProvider,
      Provider<SystemMessageLogger> systemMessageLoggerProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<DeviceOrientationService> deviceOrientationServiceProvider,
      Provider<ApplicationStateWatcher> stateWatcherProvider,
      Provider<RetriableActivityLifecycleCallbacks> retriableActivityLifecycleCallbacksProvider,
      Provider<SynchronousDataInitializer> syncronousDataInitializerProvider,
      Provider<AppsFlyerInteractor> appsFlyerInteractorProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<PlatformServicesErrorHandler> platformServicesErrorHandlerProvider,
      Provider<PlatformServicesErrorObserver> platformServicesErrorObserverProvider,
      Provider<PushSubscriptionPrefs> pushSubscriptionPrefsProvider) {
    return new DalvetoApplication_MembersInjector(dependenciesMapProvider, systemMessageLoggerProvider, userHappinessInteractorProvider, deviceOrientationServiceProvider, stateWatcherProvider, retriableActivityLifecycleCallbacksProvider, syncronousDataInitializerProvider, appsFlyerInteractorProvider, activityProvider, platformServicesErrorHandlerProvider, platformServicesErrorObserverProvider, pushSubscriptionPrefsProvider);
  }

  @ApplicationDependencies
  public static void injectDependenciesMap(DalvetoApplication instance,
      Map<Class<? extends AppDependencies>, AppDependencies> dependenciesMap) {
    // Overwrites any earlier value without calling anything on the application; the same holds for
    // each setter below.
    instance.dependenciesMap = dependenciesMap;
  }

  public static void injectSystemMessageLogger(DalvetoApplication instance,
      SystemMessageLogger systemMessageLogger) {
    instance.systemMessageLogger = systemMessageLogger;
  }

  public static void injectUserHappinessInteractor(DalvetoApplication instance,
      UserHappinessInteractor userHappinessInteractor) {
    instance.userHappinessInteractor = userHappinessInteractor;
  }

  public static void injectDeviceOrientationService(DalvetoApplication instance,
      DeviceOrientationService deviceOrientationService) {
    instance.deviceOrientationService = deviceOrientationService;
  }

  public static void injectStateWatcher(DalvetoApplication instance,
      ApplicationStateWatcher stateWatcher) {
    instance.stateWatcher = stateWatcher;
  }

  public static void injectRetriableActivityLifecycleCallbacks(DalvetoApplication instance,
      RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks) {
    instance.retriableActivityLifecycleCallbacks = retriableActivityLifecycleCallbacks;
  }

  public static void injectSyncronousDataInitializer(DalvetoApplication instance,
      SynchronousDataInitializer syncronousDataInitializer) {
    instance.syncronousDataInitializer = syncronousDataInitializer;
  }

  public static void injectAppsFlyerInteractor(DalvetoApplication instance,
      AppsFlyerInteractor appsFlyerInteractor) {
    instance.appsFlyerInteractor = appsFlyerInteractor;
  }

  public static void injectActivityProvider(DalvetoApplication instance,
      ActivityProvider activityProvider) {
    instance.activityProvider = activityProvider;
  }

  /**
   * Declared before the handler setter but called after it by injectMembers; the order of these
   * declarations has no effect.
   */
  public static void injectPlatformServicesErrorObserver(DalvetoApplication instance,
      PlatformServicesErrorObserver platformServicesErrorObserver) {
    instance.platformServicesErrorObserver = platformServicesErrorObserver;
  }

  public static void injectPlatformServicesErrorHandler(DalvetoApplication instance,
      PlatformServicesErrorHandler platformServicesErrorHandler) {
    instance.platformServicesErrorHandler = platformServicesErrorHandler;
  }

  public static void injectPushSubscriptionPrefs(DalvetoApplication instance,
      PushSubscriptionPrefs pushSubscriptionPrefs) {
    // Must be set before initGoogleFirebase runs, because that method reads it without a null
    // check.
    instance.pushSubscriptionPrefs = pushSubscriptionPrefs;
  }
}
