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

import sf.e_2;

import platform.PlatformServices;

import zg.a_2;

/**
 * A factory for creating {@link GeoNotificationsInteractorImpl} instances.
 */
public final class GeoNotificationsInteractorImpl_Factory implements e_2<GeoNotificationsInteractorImpl> {
  /**
   * Each field holds the wrapper passed in, not the dependency itself. Nothing is resolved until
   * get() runs, so constructing this factory never calls get() on any wrapper.
   */
  private final a_2<ExperimentsInteractor> experimentsInteractorProvider;

  private final a_2<GeolocationManager> geolocationManagerProvider;

  private final a_2<GeofenceRepository> geofenceRepositoryProvider;

  private final a_2<Permissions> permissionsProvider;

  private final a_2<GeoNotificationsRepository> geoNotificationsRepositoryProvider;

  private final a_2<NetworkManager> networkManagerProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix, but it still holds the wrapper
   * rather than a DateTimeProvider. Call get() on it to obtain one.
   */
  private final a_2<DateTimeProvider> dateTimeProvider;

  private final a_2<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider;

  private final a_2<AppSettingsRepository> appSettingsRepositoryProvider;

  private final a_2<NotificationService> notificationServiceProvider;

  /**
   * The name says projects repository but the type is ProjectsStatusRepository. The type decides
   * what gets injected.
   */
  private final a_2<ProjectsStatusRepository> projectsRepositoryProvider;

  private final a_2<ApplicationStateWatcher> applicationStateWatcherProvider;

  private final a_2<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

  /**
   * The map is keyed by Step subclass. Nothing here checks that each value is an instance of its
   * key, or that the map is non-empty. Whatever get() returns is handed over unchanged.
   */
  private final a_2<Map<Class<? extends Step>, Step>> stepsProvider;

  private final a_2<PlatformServices> platformServicesProvider;

  private final a_2<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final a_2<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * Only stores the seventeen wrappers. No null checks are made, so a null wrapper shows up as a
   * NullPointerException on the first get().
   */
  public GeoNotificationsInteractorImpl_Factory(
      a_2<ExperimentsInteractor> experimentsInteractorProvider,
      a_2<GeolocationManager> geolocationManagerProvider,
      a_2<GeofenceRepository> geofenceRepositoryProvider,
      a_2<Permissions> permissionsProvider,
      a_2<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<DateTimeProvider> dateTimeProvider,
      a_2<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider,
      a_2<AppSettingsRepository> appSettingsRepositoryProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<ProjectsStatusRepository> projectsRepositoryProvider,
      a_2<ApplicationStateWatcher> applicationStateWatcherProvider,
      a_2<GeoNotificationTipsManager> geoNotificationTipsManagerProvider,
      a_2<Map<Class<? extends Step>, Step>> stepsProvider,
      a_2<PlatformServices> platformServicesProvider,
      a_2<WorkRequestsProcessor> workRequestsProcessorProvider,
      a_2<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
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
   * Calls get() on every wrapper each time, in field order, and builds a new interactor per call.
   * Whether interactors share dependencies depends on what each wrapper returns, not on this
   * factory. If any get() throws, the later wrappers are not called and no interactor is built.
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
   * Static alias for the constructor, taking the same wrappers in the same order.
   */
  public static GeoNotificationsInteractorImpl_Factory create(
      a_2<ExperimentsInteractor> experimentsInteractorProvider,
      a_2<GeolocationManager> geolocationManagerProvider,
      a_2<GeofenceRepository> geofenceRepositoryProvider,
      a_2<Permissions> permissionsProvider,
      a_2<GeoNotificationsRepository> geoNotificationsRepositoryProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<DateTimeProvider> dateTimeProvider,
      a_2<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider,
      a_2<AppSettingsRepository> appSettingsRepositoryProvider,
      a_2<NotificationService> notificationServiceProvider,
      a_2<ProjectsStatusRepository> projectsRepositoryProvider,
      a_2<ApplicationStateWatcher> applicationStateWatcherProvider,
      a_2<GeoNotificationTipsManager> geoNotificationTipsManagerProvider,
      a_2<Map<Class<? extends Step>, Step>> stepsProvider,
      a_2<PlatformServices> platformServicesProvider,
      a_2<WorkRequestsProcessor> workRequestsProcessorProvider,
      a_2<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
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
   * Builds the interactor from ready dependencies, skipping the wrappers entirely. The argument
   * order must stay aligned with the GeoNotificationsInteractorImpl constructor.
   */
  public static GeoNotificationsInteractorImpl newInstance(ExperimentsInteractor experimentsInteractor, GeolocationManager geolocationManager, GeofenceRepository geofenceRepository, Permissions permissions, GeoNotificationsRepository geoNotificationsRepository, NetworkManager networkManager, DateTimeProvider dateTimeProvider, ShownGeoNotificationsRepository shownGeoNotificationsRepository, AppSettingsRepository appSettingsRepository, NotificationService notificationService, ProjectsStatusRepository projectsRepository, ApplicationStateWatcher applicationStateWatcher, GeoNotificationTipsManager geoNotificationTipsManager, Map<Class<? extends Step>, Step> steps, PlatformServices platformServices, WorkRequestsProcessor workRequestsProcessor, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new GeoNotificationsInteractorImpl(experimentsInteractor, geolocationManager, geofenceRepository, permissions, geoNotificationsRepository, networkManager, dateTimeProvider, shownGeoNotificationsRepository, appSettingsRepository, notificationService, projectsRepository, applicationStateWatcher, geoNotificationTipsManager, steps, platformServices, workRequestsProcessor, commonTaskDerivedDataResolver);
  }
}
