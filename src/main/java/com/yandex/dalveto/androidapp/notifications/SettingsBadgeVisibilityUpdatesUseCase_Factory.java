/*
 * Creates SettingsBadgeVisibilityUpdatesUseCase from two tip managers. get reads a
 * NotificationTipsManager and a GeoNotificationTipsManager from their providers and passes both to
 * newInstance, which calls the constructor, so each get returns a new use case. create builds the
 * factory from the same two providers that the constructor takes.
 */
package com.yandex.dalveto.androidapp.notifications;

import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class SettingsBadgeVisibilityUpdatesUseCase_Factory implements Factory<SettingsBadgeVisibilityUpdatesUseCase> {
  // The class holds providers rather than instances, so each get call fetches its values from them
  // again.
  private final Provider<NotificationTipsManager> notificationTipsManagerProvider;

  private final Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

  public SettingsBadgeVisibilityUpdatesUseCase_Factory(
      Provider<NotificationTipsManager> notificationTipsManagerProvider,
      Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider) {
    this.notificationTipsManagerProvider = notificationTipsManagerProvider;
    this.geoNotificationTipsManagerProvider = geoNotificationTipsManagerProvider;
  }

  @Override
  public SettingsBadgeVisibilityUpdatesUseCase get() {
    // Java evaluates arguments left to right, so the notification tips provider is queried before
    // the geo one; if the first provider throws, the second is never asked.
    return newInstance(notificationTipsManagerProvider.get(), geoNotificationTipsManagerProvider.get());
  }

  public static SettingsBadgeVisibilityUpdatesUseCase_Factory create(
      Provider<NotificationTipsManager> notificationTipsManagerProvider,
      Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider) {
    return new SettingsBadgeVisibilityUpdatesUseCase_Factory(notificationTipsManagerProvider, geoNotificationTipsManagerProvider);
  }

  // Lets callers that already hold both managers build the use case without providers; argument
  // order must follow the constructor's parameter list.
  public static SettingsBadgeVisibilityUpdatesUseCase newInstance(
      NotificationTipsManager notificationTipsManager,
      GeoNotificationTipsManager geoNotificationTipsManager) {
    return new SettingsBadgeVisibilityUpdatesUseCase(notificationTipsManager, geoNotificationTipsManager);
  }
}
