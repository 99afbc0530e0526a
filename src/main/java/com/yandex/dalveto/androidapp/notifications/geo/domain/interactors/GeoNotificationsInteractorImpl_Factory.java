/*
 * Builds GeoNotificationsInteractorImpl objects for the Dagger graph from seventeen Provider
 * objects, one for each constructor argument. The constructor and the static create method only
 * store the providers, so no dependency is resolved when the factory itself is made. Each get call
 * asks every provider for its current value and hands the results, in a fixed order, to
 * newInstance, which calls the interactor's constructor. newInstance can also be called directly
 * with ready objects, without any providers.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors;

import com.yandex.dalveto.androidapp.ApplicationStateWatcher;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.Step;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import java.util.Map;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import platform.PlatformServices;

import javax.inject.Provider;

/**
 * A factory for creating {@link GeoNotificationsInteractorImpl} instances.
 */
public final class GeoNotificationsInteractorImpl_Factory implements Factory<GeoNotificationsInteractorImpl> {
  /**
   * Each provider field is final and is set once in the constructor. Its value is fetched only
   * inside get, so a provider that yields a fresh object on every call gives each built interactor
   * its own instance.
   */
  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<GeofenceRepository> geofenceRepositoryProvider;

  private final Provider<Permissions> permissionsProvider;

  private final Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Unlike the fields around it, this name has no Provider suffix, but the field still holds a
   * Provider of DateTimeProvider and not a DateTimeProvider itself. get calls its get method to
   * obtain the actual value.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * The type is ProjectsStatusRepository, but the field is named projectsRepository. The same
   * short name is used for the matching parameter of the constructor, of create and of
   * newInstance.
   */
  private final Provider<ProjectsStatusRepository> projectsRepositoryProvider;

  private final Provider<ApplicationStateWatcher> applicationStateWatcherProvider;

  private final Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

  /**
   * Supplies a map from Step subclasses to Step objects. The map is fetched with one get call, and
   * the object the provider returns goes to the interactor's constructor. Which steps the map
   * contains is decided by whatever binds this map, not by this factory.
   */
  private final Provider<Map<Class<? extends Step>, Step>> stepsProvider;

  private final Provider<PlatformServices> platformServicesProvider;

  private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * Stores the providers without calling any of them. A null provider is not rejected here; it
   * only fails with a NullPointerException once get dereferences it.
   */
  public GeoNotificationsInteractorImpl_Factory(
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<Permissions> permissionsProvider,
      Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ProjectsStatusRepository> projectsRepositoryProvider,
      Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
      Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider,
      Provider<Map<Class<? extends Step>, Step>> stepsProvider,
      Provider<PlatformServices> platformServicesProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    // These are plain assignments, and their order has no effect because nothing is invoked yet.
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.geofenceRepositoryProvider = geofenceRepositoryProvider;
    this.permissionsProvider = permissionsProvider;
    this.geoNotificationsRepositoryProvider = geoNotificationsRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.shownGeoNotificationsRepositoryProvider = shownGeoNotificationsRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.applicationStateWatcherProvider = applicationStateWatcherProvider;
    this.geoNotificationTipsManagerProvider = geoNotificationTipsManagerProvider;
    this.stepsProvider = stepsProvider;
    this.platformServicesProvider = platformServicesProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  /**
   * Resolves all seventeen dependencies on every call. Java evaluates arguments from left to
   * right, so the providers are queried in declaration order, from experimentsInteractorProvider
   * to commonTaskDerivedDataResolverProvider. If any provider throws, construction stops before
   * the later providers run.
   */
  @Override
  public GeoNotificationsInteractorImpl get() {
    return newInstance(
        experimentsInteractorProvider.get(),
        geolocationManagerProvider.get(),
        geofenceRepositoryProvider.get(),
        permissionsProvider.get(),
        geoNotificationsRepositoryProvider.get(),
        networkManagerProvider.get(),
        dateTimeProvider.get(),
        shownGeoNotificationsRepositoryProvider.get(),
        appSettingsRepositoryProvider.get(),
        notificationServiceProvider.get(),
        projectsRepositoryProvider.get(),
        applicationStateWatcherProvider.get(),
        geoNotificationTipsManagerProvider.get(),
        stepsProvider.get(),
        platformServicesProvider.get(),
        workRequestsProcessorProvider.get(),
        commonTaskDerivedDataResolverProvider.get());
  }

  /**
   * Static counterpart of the public constructor. It takes the same seventeen providers in the
   * same order and returns a new factory.
   */
  public static GeoNotificationsInteractorImpl_Factory create(
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<GeofenceRepository> geofenceRepositoryProvider,
      Provider<Permissions> permissionsProvider,
      Provider<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ProjectsStatusRepository> projectsRepositoryProvider,
      Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
      Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider,
      Provider<Map<Class<? extends Step>, Step>> stepsProvider,
      Provider<PlatformServices> platformServicesProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new GeoNotificationsInteractorImpl_Factory(
        experimentsInteractorProvider,
        geolocationManagerProvider,
        geofenceRepositoryProvider,
        permissionsProvider,
        geoNotificationsRepositoryProvider,
        networkManagerProvider,
        dateTimeProvider,
        shownGeoNotificationsRepositoryProvider,
        appSettingsRepositoryProvider,
        notificationServiceProvider,
        projectsRepositoryProvider,
        applicationStateWatcherProvider,
        geoNotificationTipsManagerProvider,
        stepsProvider,
        platformServicesProvider,
        workRequestsProcessorProvider,
        commonTaskDerivedDataResolverProvider);
  }

  /**
   * Arguments are positional and must match the order of the GeoNotificationsInteractorImpl
   * constructor. Adding or reordering a dependency therefore means changing this signature, the
   * call in get, the fields, the constructor and create together.
   */
  public static GeoNotificationsInteractorImpl newInstance(ExperimentsInteractor experimentsInteractor, GeolocationManager geolocationManager, GeofenceRepository geofenceRepository, Permissions permissions, GeoNotificationsRepository geoNotificationsRepository, NetworkManager networkManager, DateTimeProvider dateTimeProvider, ShownGeoNotificationsRepository shownGeoNotificationsRepository, AppSettingsRepository appSettingsRepository, NotificationService notificationService, ProjectsStatusRepository projectsRepository, ApplicationStateWatcher applicationStateWatcher, GeoNotificationTipsManager geoNotificationTipsManager, Map<Class<? extends Step>, Step> steps, PlatformServices platformServices, WorkRequestsProcessor workRequestsProcessor, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    // Creates a new interactor on every call. The factory keeps no instance, so any sharing is
    // left to the providers or to the caller of get.
    return new GeoNotificationsInteractorImpl(experimentsInteractor, geolocationManager, geofenceRepository, permissions, geoNotificationsRepository, networkManager, dateTimeProvider, shownGeoNotificationsRepository, appSettingsRepository, notificationService, projectsRepository, applicationStateWatcher, geoNotificationTipsManager, steps, platformServices, workRequestsProcessor, commonTaskDerivedDataResolver);
  }
}
