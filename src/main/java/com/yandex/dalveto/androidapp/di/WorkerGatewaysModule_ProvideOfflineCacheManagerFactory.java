/*
 * Supplies an OfflineCacheManager from WorkerGatewaysModule. get() passes the held module to the
 * static provideOfflineCacheManager, which calls the module and null-checks the result. The module
 * fetches the manager from MapKitFactory and allows cellular network use before returning it.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerGatewaysModule_ProvideOfflineCacheManagerFactory implements Factory<OfflineCacheManager> {
  private final WorkerGatewaysModule module;

  public WorkerGatewaysModule_ProvideOfflineCacheManagerFactory(WorkerGatewaysModule module) {
    this.module = module;
  }

  @Override
  public OfflineCacheManager get() {
    return provideOfflineCacheManager(module);
  }

  public static WorkerGatewaysModule_ProvideOfflineCacheManagerFactory create(
      WorkerGatewaysModule module) {
    return new WorkerGatewaysModule_ProvideOfflineCacheManagerFactory(module);
  }

  /**
   * No caching happens here, so each call repeats the MapKitFactory lookup and the cellular
   * setting.
   */
  public static OfflineCacheManager provideOfflineCacheManager(WorkerGatewaysModule instance) {
    OfflineCacheManager manager = instance.provideOfflineCacheManager();
    // rejects a null result
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
