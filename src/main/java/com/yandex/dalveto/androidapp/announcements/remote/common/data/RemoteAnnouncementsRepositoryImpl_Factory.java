/*
 * Builds RemoteAnnouncementsRepositoryImpl objects for Dagger. On each get call it takes an
 * AnnouncementsRepository from the stored provider and passes it to the constructor through
 * newInstance.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data;

import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAnnouncementsRepositoryImpl_Factory implements Factory<RemoteAnnouncementsRepositoryImpl> {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  public RemoteAnnouncementsRepositoryImpl_Factory(
      Provider<AnnouncementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteAnnouncementsRepositoryImpl get() {
    // Builds a new repository on every call. Whether the wrapped AnnouncementsRepository is shared
    // between calls depends on the provider passed to create.
    return newInstance(repositoryProvider.get());
  }

  public static RemoteAnnouncementsRepositoryImpl_Factory create(
      Provider<AnnouncementsRepository> repositoryProvider) {
    return new RemoteAnnouncementsRepositoryImpl_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already has the dependency can build the object without a factory.
   */
  public static RemoteAnnouncementsRepositoryImpl newInstance(AnnouncementsRepository repository) {
    return new RemoteAnnouncementsRepositoryImpl(repository);
  }
}
