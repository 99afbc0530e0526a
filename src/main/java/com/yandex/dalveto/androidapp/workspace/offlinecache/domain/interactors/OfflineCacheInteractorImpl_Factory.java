/*
 * Builds OfflineCacheInteractorImpl for Dagger from two providers, one for the MapKit
 * OfflineCacheManager and one for DistanceCalculator. get() asks each provider for a value on
 * every call and passes both to newInstance, so whether the dependencies are shared depends on how
 * those providers are scoped. create only wraps the providers, while newInstance calls the
 * constructor directly and needs no providers at all. The factory holds no state beyond the two
 * providers.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineCacheInteractorImpl_Factory implements Factory<OfflineCacheInteractorImpl> {
  private final Provider<OfflineCacheManager> offlineCacheManagerProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  public OfflineCacheInteractorImpl_Factory(
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider) {
    this.offlineCacheManagerProvider = offlineCacheManagerProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
  }

  @Override
  public OfflineCacheInteractorImpl get() {
    return newInstance(offlineCacheManagerProvider.get(), distanceCalculatorProvider.get());
  }

  public static OfflineCacheInteractorImpl_Factory create(
      Provider<OfflineCacheManager> offlineCacheManagerProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider) {
    return new OfflineCacheInteractorImpl_Factory(offlineCacheManagerProvider, distanceCalculatorProvider);
  }

  public static OfflineCacheInteractorImpl newInstance(OfflineCacheManager offlineCacheManager,
      DistanceCalculator distanceCalculator) {
    return new OfflineCacheInteractorImpl(offlineCacheManager, distanceCalculator);
  }
}
