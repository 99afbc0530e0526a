/*
 * Supplies OfflineCacheManager by calling the static
 * ApplicationInteractorsModule.offlineCacheManager(), with null results rejected by
 * checkNotNullFromProvides. create() hands out one shared stateless instance held in a lazily
 * loaded holder class.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationInteractorsModule_OfflineCacheManagerFactory implements Factory<OfflineCacheManager> {
  @Override
  public OfflineCacheManager get() {
    // Nothing is cached here: each call reaches the module method again.
    return offlineCacheManager();
  }

  public static ApplicationInteractorsModule_OfflineCacheManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineCacheManager offlineCacheManager() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.offlineCacheManager());
  }

  private static final class InstanceHolder {
    static final ApplicationInteractorsModule_OfflineCacheManagerFactory INSTANCE = new ApplicationInteractorsModule_OfflineCacheManagerFactory();
  }
}
