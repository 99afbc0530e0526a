/*
 * Fills the three injectable fields of a MapViewFragment from Dagger providers. The constructor or
 * create() captures the providers once. Each call to injectMembers then asks every provider for a
 * value and writes it into the fragment through the static inject methods. Those methods can also
 * be called on their own with values obtained elsewhere.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewFragment_MembersInjector implements MembersInjector<MapViewFragment> {
  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  private final Provider<GeolocationManager> locationManagerProvider;

  private final Provider<MapPrefs> mapPrefsProvider;

  public MapViewFragment_MembersInjector(
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<GeolocationManager> locationManagerProvider,
      Provider<MapPrefs> mapPrefsProvider) {
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mapPrefsProvider = mapPrefsProvider;
  }

  public static MembersInjector<MapViewFragment> create(
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<GeolocationManager> locationManagerProvider,
      Provider<MapPrefs> mapPrefsProvider) {
    return new MapViewFragment_MembersInjector(
        permissionsRequesterProvider, locationManagerProvider, mapPrefsProvider);
  }

  /**
   * Each call runs get() on all three providers in a fixed order: permissions requester, location
   * manager, then map prefs. Whether repeat calls return the same instances is decided by the
   * providers, not by this class.
   */
  @Override
  public void injectMembers(MapViewFragment instance) {
    injectPermissionsRequester(instance, permissionsRequesterProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectMapPrefs(instance, mapPrefsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null value is stored as given. The fragment's
   * fields must be visible from this package.
   */
  public static void injectPermissionsRequester(
      MapViewFragment instance, PermissionsRequester permissionsRequester) {
    instance.permissionsRequester = permissionsRequester;
  }

  public static void injectLocationManager(
      MapViewFragment instance, GeolocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectMapPrefs(MapViewFragment instance, MapPrefs mapPrefs) {
    instance.mapPrefs = mapPrefs;
  }
}
