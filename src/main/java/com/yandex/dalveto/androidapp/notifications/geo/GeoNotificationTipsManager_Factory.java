/*
 * Builds GeoNotificationTipsManager from three dependencies: WhatsNewPrefs, an
 * AssignmentExecutionRepository and PlatformServices. get resolves each one through its provider
 * and calls newInstance, which passes them to the constructor in the same order and returns a new
 * manager per call. Because the class holds providers instead of values, each lookup waits until
 * get runs.
 */
package com.yandex.dalveto.androidapp.notifications.geo;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

import dagger.internal.Factory;

import platform.PlatformServices;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class GeoNotificationTipsManager_Factory implements Factory<GeoNotificationTipsManager> {
  private final Provider<WhatsNewPrefs> prefsProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<PlatformServices> platformServicesProvider;

  public GeoNotificationTipsManager_Factory(Provider<WhatsNewPrefs> prefsProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<PlatformServices> platformServicesProvider) {
    this.prefsProvider = prefsProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.platformServicesProvider = platformServicesProvider;
  }

  @Override
  public GeoNotificationTipsManager get() {
    // Java evaluates these left to right, so preferences are fetched first, then the repository,
    // then platform services; if any provider throws, the later ones are not asked.
    return newInstance(prefsProvider.get(), assignmentExecutionRepositoryProvider.get(), platformServicesProvider.get());
  }

  public static GeoNotificationTipsManager_Factory create(
      Provider<WhatsNewPrefs> prefsProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<PlatformServices> platformServicesProvider) {
    return new GeoNotificationTipsManager_Factory(prefsProvider, assignmentExecutionRepositoryProvider, platformServicesProvider);
  }

  // Parameter order here and in the constructor call must match; all three types differ, so a
  // mismatch fails to compile instead of silently swapping values.
  public static GeoNotificationTipsManager newInstance(WhatsNewPrefs prefs,
      AssignmentExecutionRepository assignmentExecutionRepository,
      PlatformServices platformServices) {
    return new GeoNotificationTipsManager(prefs, assignmentExecutionRepository, platformServices);
  }
}
