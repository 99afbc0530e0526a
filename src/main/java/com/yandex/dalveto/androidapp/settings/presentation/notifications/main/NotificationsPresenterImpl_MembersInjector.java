/*
 * Dagger members injector for an already constructed NotificationsPresenterImpl, setting its geo
 * notifications interactor, experiments interactor and tip manager fields. injectMembers asks each
 * of the three providers once per call and assigns the results in a fixed order through the static
 * inject methods. The static methods can also set a single field from a value the caller already
 * has.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main;

import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPresenterImpl_MembersInjector implements MembersInjector<NotificationsPresenterImpl> {
  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<GeoNotificationTipsManager> tipManagerProvider;

  /**
   * Keeps providers rather than instances, so the values are resolved only when injectMembers
   * runs, not when the injector is built.
   */
  public NotificationsPresenterImpl_MembersInjector(
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<GeoNotificationTipsManager> tipManagerProvider) {
    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.tipManagerProvider = tipManagerProvider;
  }

  public static MembersInjector<NotificationsPresenterImpl> create(
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<GeoNotificationTipsManager> tipManagerProvider) {
    return new NotificationsPresenterImpl_MembersInjector(geoNotificationsInteractorProvider, experimentsInteractorProvider, tipManagerProvider);
  }

  public static void injectGeoNotificationsInteractor(
      NotificationsPresenterImpl instance,
      GeoNotificationsInteractor geoNotificationsInteractor) {
    instance.geoNotificationsInteractor = geoNotificationsInteractor;
  }

  public static void injectExperimentsInteractor(
      NotificationsPresenterImpl instance, ExperimentsInteractor experimentsInteractor) {
    instance.experimentsInteractor = experimentsInteractor;
  }

  /**
   * The field is named tipManager, so this setter is bound to that name; renaming the presenter
   * field requires changing this line.
   */
  public static void injectTipManager(
      NotificationsPresenterImpl instance, GeoNotificationTipsManager tipManager) {
    instance.tipManager = tipManager;
  }

  /**
   * The three fields are written one after another with no checks; if a provider throws, the
   * fields assigned before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(NotificationsPresenterImpl instance) {
    injectGeoNotificationsInteractor(instance, geoNotificationsInteractorProvider.get());
    injectExperimentsInteractor(instance, experimentsInteractorProvider.get());
    injectTipManager(instance, tipManagerProvider.get());
  }
}
