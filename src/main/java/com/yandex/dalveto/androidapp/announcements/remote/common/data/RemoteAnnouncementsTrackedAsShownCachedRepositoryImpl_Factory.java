/*
 * Supplies Dagger with RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl objects, each given a
 * RemoteAnnouncementsRepositoryImpl taken from an injected provider. get resolves that dependency
 * and hands it to newInstance, which only calls the constructor.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory implements Factory<RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl> {
  private final Provider<RemoteAnnouncementsRepositoryImpl> remoteAnnouncementsRepositoryProvider;

  public RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory(
      Provider<RemoteAnnouncementsRepositoryImpl> remoteAnnouncementsRepositoryProvider) {
    this.remoteAnnouncementsRepositoryProvider = remoteAnnouncementsRepositoryProvider;
  }

  @Override
  public RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl get() {
    // Each call builds a new object. The provider alone decides whether the
    // RemoteAnnouncementsRepositoryImpl handed in is a fresh or a shared instance.
    return newInstance(remoteAnnouncementsRepositoryProvider.get());
  }

  public static RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory create(
      Provider<RemoteAnnouncementsRepositoryImpl> remoteAnnouncementsRepositoryProvider) {
    return new RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory(remoteAnnouncementsRepositoryProvider);
  }

  /**
   * Static, so the object can be built directly from a repository without going through a
   * provider.
   */
  public static RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl newInstance(
      RemoteAnnouncementsRepositoryImpl remoteAnnouncementsRepository) {
    return new RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl(remoteAnnouncementsRepository);
  }
}
