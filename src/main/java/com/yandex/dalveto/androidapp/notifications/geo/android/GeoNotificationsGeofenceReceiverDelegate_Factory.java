/*
 * Creates GeoNotificationsGeofenceReceiverDelegate objects around a GeoNotificationsInteractor.
 * get looks up the interactor through the provider when called and hands it to newInstance, which
 * runs the constructor. Every get therefore yields a new delegate, even if the provider returns a
 * shared interactor.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class GeoNotificationsGeofenceReceiverDelegate_Factory implements Factory<GeoNotificationsGeofenceReceiverDelegate> {
  // Only the provider is kept; this factory stores no interactor itself.
  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  public GeoNotificationsGeofenceReceiverDelegate_Factory(
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
  }

  @Override
  public GeoNotificationsGeofenceReceiverDelegate get() {
    return newInstance(geoNotificationsInteractorProvider.get());
  }

  public static GeoNotificationsGeofenceReceiverDelegate_Factory create(
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider) {
    return new GeoNotificationsGeofenceReceiverDelegate_Factory(geoNotificationsInteractorProvider);
  }

  // Direct construction for callers that already hold an interactor, bypassing the provider.
  public static GeoNotificationsGeofenceReceiverDelegate newInstance(
      GeoNotificationsInteractor geoNotificationsInteractor) {
    return new GeoNotificationsGeofenceReceiverDelegate(geoNotificationsInteractor);
  }
}
