/*
 * Sets the interactor field of an existing GeoNotificationsWork from a GeoNotificationsInteractor
 * provider. injectMembers fetches one interactor and delegates to injectInteractor, which assigns
 * the field.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class GeoNotificationsWork_MembersInjector implements MembersInjector<GeoNotificationsWork> {
  // Queried on each injectMembers call, so injection must happen after the provider can supply an
  // interactor.
  private final Provider<GeoNotificationsInteractor> interactorProvider;

  public GeoNotificationsWork_MembersInjector(
      Provider<GeoNotificationsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(GeoNotificationsWork instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static MembersInjector<GeoNotificationsWork> create(
      Provider<GeoNotificationsInteractor> interactorProvider) {
    return new GeoNotificationsWork_MembersInjector(interactorProvider);
  }

  public static void injectInteractor(GeoNotificationsWork instance,
      GeoNotificationsInteractor interactor) {
    // Direct assignment needs the field to be non-private, and it fails with NullPointerException
    // on a null instance.
    instance.interactor = interactor;
  }
}
