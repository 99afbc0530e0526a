/*
 * Assigns the geoNotificationTipsManager field of a GeoNotificationAttentionTipDot that was built
 * elsewhere. injectMembers takes one manager from the provider and hands it to the static setter.
 * That setter writes the field directly, so the field must stay accessible from this package.
 */
package com.yandex.dalveto.androidapp.notifications.geo;

import dagger.MembersInjector;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class GeoNotificationAttentionTipDot_MembersInjector implements MembersInjector<GeoNotificationAttentionTipDot> {
  private final Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

  public GeoNotificationAttentionTipDot_MembersInjector(
      Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider) {
    this.geoNotificationTipsManagerProvider = geoNotificationTipsManagerProvider;
  }

  @Override
  public void injectMembers(GeoNotificationAttentionTipDot instance) {
    // The provider runs on each call, so repeated injection replaces the previous manager with the
    // provider's next result.
    injectGeoNotificationTipsManager(instance, geoNotificationTipsManagerProvider.get());
  }

  public static MembersInjector<GeoNotificationAttentionTipDot> create(
      Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider) {
    return new GeoNotificationAttentionTipDot_MembersInjector(geoNotificationTipsManagerProvider);
  }

  public static void injectGeoNotificationTipsManager(
      GeoNotificationAttentionTipDot instance,
      GeoNotificationTipsManager geoNotificationTipsManager) {
    // A null instance raises NullPointerException.
    instance.geoNotificationTipsManager = geoNotificationTipsManager;
  }
}
