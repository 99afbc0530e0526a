/*
 * Dagger members injector that fills the injected fields of MapAvailableSelectorFragment from five
 * providers. The three fields declared for the map view base are set through
 * MapViewFragment_MembersInjector's static helpers, and the two fields of this fragment through
 * its own static helpers.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment_MembersInjector;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAvailableSelectorFragment_MembersInjector implements MembersInjector<MapAvailableSelectorFragment> {
  /**
   * Providers are only stored here; no dependency is resolved until injectMembers calls get.
   */
  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  private final Provider<GeolocationManager> locationManagerProvider;

  private final Provider<MapPrefs> mapPrefsProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<WorkerPrefs> workerPrefsProvider;

  public MapAvailableSelectorFragment_MembersInjector(
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<GeolocationManager> locationManagerProvider,
      Provider<MapPrefs> mapPrefsProvider, Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<WorkerPrefs> workerPrefsProvider) {
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mapPrefsProvider = mapPrefsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.workerPrefsProvider = workerPrefsProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<MapAvailableSelectorFragment> create(
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<GeolocationManager> locationManagerProvider,
      Provider<MapPrefs> mapPrefsProvider, Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<WorkerPrefs> workerPrefsProvider) {
    return new MapAvailableSelectorFragment_MembersInjector(permissionsRequesterProvider, locationManagerProvider, mapPrefsProvider, moneyFormatterProvider, workerPrefsProvider);
  }

  /**
   * Assigns the field directly, so the fragment field must stay visible to this package; it can
   * set a single dependency without building the injector.
   */
  public static void injectMoneyFormatter(MapAvailableSelectorFragment mapAvailableSelectorFragment, MoneyFormatter moneyFormatter) {
    mapAvailableSelectorFragment.moneyFormatter = moneyFormatter;
  }

  public static void injectWorkerPrefs(MapAvailableSelectorFragment mapAvailableSelectorFragment, WorkerPrefs workerPrefs) {
    mapAvailableSelectorFragment.workerPrefs = workerPrefs;
  }

  /**
   * Base-class fields are injected first, then this fragment's own, with one get per provider per
   * call. Whether get returns a new or shared instance depends on the provider's binding. If a
   * provider throws, the fields assigned before it stay set and the later ones are not touched.
   */
  @Override
public void injectMembers(MapAvailableSelectorFragment instance) {
    MapViewFragment_MembersInjector.injectPermissionsRequester(instance, this.permissionsRequesterProvider.get());
    MapViewFragment_MembersInjector.injectLocationManager(instance, this.locationManagerProvider.get());
    MapViewFragment_MembersInjector.injectMapPrefs(instance, this.mapPrefsProvider.get());
    injectMoneyFormatter(instance, this.moneyFormatterProvider.get());
    injectWorkerPrefs(instance, this.workerPrefsProvider.get());
  }

}
