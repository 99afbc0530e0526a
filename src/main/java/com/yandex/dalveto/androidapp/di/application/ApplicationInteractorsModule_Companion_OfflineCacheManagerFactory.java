/*
 * Supplies OfflineCacheManager from ApplicationInteractorsModule.Companion.offlineCacheManager(),
 * rejecting null with checkNotNullFromProvides. Because the factory has no state, create() returns
 * one shared instance, and get() asks the module for a manager on every call.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationInteractorsModule_Companion_OfflineCacheManagerFactory implements Factory<OfflineCacheManager> {
  @Override
  public OfflineCacheManager get() {
    return offlineCacheManager();
  }

  public static ApplicationInteractorsModule_Companion_OfflineCacheManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineCacheManager offlineCacheManager() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.offlineCacheManager());
  }

  /**
   * Initialised by the JVM on the first create() call, which makes the shared instance lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final ApplicationInteractorsModule_Companion_OfflineCacheManagerFactory INSTANCE = new ApplicationInteractorsModule_Companion_OfflineCacheManagerFactory();
  }
}
