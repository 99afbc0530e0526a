/*
 * Dagger factory that builds MapTasksAnnouncementRepositoryImpl from a provider of the shared
 * announcements repository. create wraps a provider in a factory. get asks that provider for a
 * repository on each call and passes it to newInstance, which runs the constructor. The factory
 * caches nothing, so every get call yields a new object.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.data;

import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapTasksAnnouncementRepositoryImpl_Factory implements Factory<MapTasksAnnouncementRepositoryImpl> {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  public MapTasksAnnouncementRepositoryImpl_Factory(
      Provider<AnnouncementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapTasksAnnouncementRepositoryImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static MapTasksAnnouncementRepositoryImpl_Factory create(
      Provider<AnnouncementsRepository> repositoryProvider) {
    return new MapTasksAnnouncementRepositoryImpl_Factory(repositoryProvider);
  }

  public static MapTasksAnnouncementRepositoryImpl newInstance(AnnouncementsRepository repository) {
    return new MapTasksAnnouncementRepositoryImpl(repository);
  }
}
