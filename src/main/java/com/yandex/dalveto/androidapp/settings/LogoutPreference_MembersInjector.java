/*
 * Dagger members injector for LogoutPreference's three package-private fields. Each injectMembers
 * call takes one value from each provider, in the order geo notifications interactor, user
 * happiness repository, logout interactor, and passes it to the matching static inject method,
 * which only assigns the field. The static methods can also be called on their own to set a single
 * field.
 */
package com.yandex.dalveto.androidapp.settings;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutPreference_MembersInjector implements MembersInjector<LogoutPreference>{

  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public LogoutPreference_MembersInjector(
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  public static MembersInjector<LogoutPreference> create(
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new LogoutPreference_MembersInjector(geoNotificationsInteractorProvider, userHappinessRepositoryProvider, logoutInteractorProvider);
  }

  @Override
  public void injectMembers(LogoutPreference instance) {
    // If a provider throws, the fields assigned before it keep their new values and the later ones
    // keep whatever they held before.
    injectGeoNotificationsInteractor(instance, geoNotificationsInteractorProvider.get());
    injectUserHappinessRepository(instance, userHappinessRepositoryProvider.get());
    injectLogoutInteractor(instance, logoutInteractorProvider.get());
  }

  /**
   * Each static setter writes the field directly with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectGeoNotificationsInteractor(LogoutPreference instance,
      GeoNotificationsInteractor geoNotificationsInteractor) {
    instance.geoNotificationsInteractor = geoNotificationsInteractor;
  }

  public static void injectUserHappinessRepository(LogoutPreference instance,
      UserHappinessRepository userHappinessRepository) {
    instance.userHappinessRepository = userHappinessRepository;
  }

  public static void injectLogoutInteractor(LogoutPreference instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }
}
