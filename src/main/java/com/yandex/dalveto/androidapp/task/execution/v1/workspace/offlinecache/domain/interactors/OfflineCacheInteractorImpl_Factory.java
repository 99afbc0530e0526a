/*
 * Dagger factory that builds OfflineCacheInteractorImpl from an offline cache manager, a distance
 * calculator and a file store. get() resolves the three providers and passes the results to
 * newInstance, which calls the constructor directly, so every get() yields a new interactor.
 * create only stores the providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors;

import javax.inject.Provider;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;

import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

import storage.FileStore;

import dagger.internal.Factory;

public final class OfflineCacheInteractorImpl_Factory implements Factory<OfflineCacheInteractorImpl> {

  private final Provider<OfflineCacheManager> offlineCacheManagerProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<FileStore> fileStoreProvider;

  public OfflineCacheInteractorImpl_Factory(
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<FileStore> fileStoreProvider) {
    this.offlineCacheManagerProvider = offlineCacheManagerProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public OfflineCacheInteractorImpl get() {
    // Providers are read in constructor-argument order. An exception from any provider leaves
    // get() before an interactor is built.
    return newInstance(offlineCacheManagerProvider.get(), distanceCalculatorProvider.get(), fileStoreProvider.get());
  }

  public static OfflineCacheInteractorImpl_Factory create(
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<FileStore> fileStoreProvider) {
    return new OfflineCacheInteractorImpl_Factory(offlineCacheManagerProvider, distanceCalculatorProvider, fileStoreProvider);
  }

  public static OfflineCacheInteractorImpl newInstance(OfflineCacheManager offlineCacheManager,
      DistanceCalculator distanceCalculator, FileStore fileStore) {
    // No null checks happen here; the arguments go to the constructor as given.
    return new OfflineCacheInteractorImpl(offlineCacheManager, distanceCalculator, fileStore);
  }
}
