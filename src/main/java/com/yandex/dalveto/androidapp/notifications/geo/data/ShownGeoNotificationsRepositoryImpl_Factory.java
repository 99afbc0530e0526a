/*
 * Supplies ShownGeoNotificationsRepositoryImpl to Dagger. Each get() takes a DAO from the stored
 * provider and builds a new repository through newInstance, so nothing is cached here. create and
 * newInstance let callers build the factory or the repository directly.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShownGeoNotificationsRepositoryImpl_Factory implements Factory<ShownGeoNotificationsRepositoryImpl> {
  private final Provider shownNotificationsDaoProvider;

  public ShownGeoNotificationsRepositoryImpl_Factory(Provider shownNotificationsDaoProvider) {
    this.shownNotificationsDaoProvider = shownNotificationsDaoProvider;
  }

  @Override
  public ShownGeoNotificationsRepositoryImpl get() {
    // The provider is raw, so the DAO's type is checked only by this cast; a provider of another
    // type fails here with ClassCastException.
    return newInstance((ShownGeoNotificationsDao) shownNotificationsDaoProvider.get());
  }

  public static ShownGeoNotificationsRepositoryImpl_Factory create(Provider shownNotificationsDaoProvider) {
    return new ShownGeoNotificationsRepositoryImpl_Factory(shownNotificationsDaoProvider);
  }

  public static ShownGeoNotificationsRepositoryImpl newInstance(ShownGeoNotificationsDao shownNotificationsDao) {
    return new ShownGeoNotificationsRepositoryImpl(shownNotificationsDao);
  }
}
