/*
 * Dagger members injector that sets the offlineCacheManager field of a ClearOfflineMapsPreference
 * from a provider. The field is package-private, so this class in the same package can assign it
 * directly. The preference's constructor depends on this field being set before it builds its
 * interactor.
 */
package com.yandex.dalveto.androidapp.settings.offlinemaps;

import javax.inject.Provider;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;

import dagger.MembersInjector;

public final class ClearOfflineMapsPreference_MembersInjector implements MembersInjector<ClearOfflineMapsPreference> {

  private final Provider<OfflineCacheManager> offlineCacheManagerProvider;

  public ClearOfflineMapsPreference_MembersInjector(
      Provider<OfflineCacheManager> offlineCacheManagerProvider) {
    this.offlineCacheManagerProvider = offlineCacheManagerProvider;
  }

  public static MembersInjector<ClearOfflineMapsPreference> create(
      Provider<OfflineCacheManager> offlineCacheManagerProvider) {
    return new ClearOfflineMapsPreference_MembersInjector(offlineCacheManagerProvider);
  }

  @Override
  public void injectMembers(ClearOfflineMapsPreference instance) {
    // The provider is queried on every injection; whether it hands back a shared instance depends
    // on its binding.
    injectOfflineCacheManager(instance, offlineCacheManagerProvider.get());
  }

  public static void injectOfflineCacheManager(ClearOfflineMapsPreference instance,
      OfflineCacheManager offlineCacheManager) {
    instance.offlineCacheManager = offlineCacheManager;
  }
}
