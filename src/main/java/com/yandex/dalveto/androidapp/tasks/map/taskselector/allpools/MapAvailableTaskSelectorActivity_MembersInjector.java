/*
 * Fills the dependency fields of the available-task selector activity. One Provider is held for
 * each dependency. injectMembers pulls a value from each provider in turn and assigns it straight
 * to the activity's field. The static inject methods set a single field from a value the caller
 * already has.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAvailableTaskSelectorActivity_MembersInjector implements MembersInjector<MapAvailableTaskSelectorActivity> {
  private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  public MapAvailableTaskSelectorActivity_MembersInjector(
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
  }

  /**
   * Static factory that returns an injector bound to the two given providers.
   */
  public static MembersInjector<MapAvailableTaskSelectorActivity> create(
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
    return new MapAvailableTaskSelectorActivity_MembersInjector(userHappinessRepositoryProvider, geoNotificationsInteractorProvider);
  }

  @Override
  public void injectMembers(MapAvailableTaskSelectorActivity instance) {
    // Each provider's get is called once per injection, in this order.
    injectUserHappinessRepository(instance, userHappinessRepositoryProvider.get());
    injectGeoNotificationsInteractor(instance, geoNotificationsInteractorProvider.get());
  }

  public static void injectUserHappinessRepository(MapAvailableTaskSelectorActivity instance,
      UserHappinessRepository userHappinessRepository) {
    // Writes the field directly, so the activity's field must be visible from this package.
    instance.userHappinessRepository = userHappinessRepository;
  }

  public static void injectGeoNotificationsInteractor(MapAvailableTaskSelectorActivity instance,
      GeoNotificationsInteractor geoNotificationsInteractor) {
    // Overwrites whatever value the field held before.
    instance.geoNotificationsInteractor = geoNotificationsInteractor;
  }
}
