/*
 * Dagger members injector that sets the networkNotificationsRepository field on an existing
 * NotificationsModelImpl. Unlike a factory it does not construct the object, and each
 * injectMembers call asks the provider for a repository.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main;

import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsModelImpl_MembersInjector implements MembersInjector<NotificationsModelImpl> {
  private final Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider;

  public NotificationsModelImpl_MembersInjector(
      Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider) {
    this.networkNotificationsRepositoryProvider = networkNotificationsRepositoryProvider;
  }

  public static MembersInjector<NotificationsModelImpl> create(
      Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider) {
    return new NotificationsModelImpl_MembersInjector(networkNotificationsRepositoryProvider);
  }

  public static void injectNetworkNotificationsRepository(NotificationsModelImpl instance,
      NetworkNotificationsRepository networkNotificationsRepository) {
    // Direct field write, so the field must remain accessible from this package; the static method
    // also allows injecting a given repository.
    instance.networkNotificationsRepository = networkNotificationsRepository;
  }

  @Override
  public void injectMembers(NotificationsModelImpl instance) {
    injectNetworkNotificationsRepository(instance, networkNotificationsRepositoryProvider.get());
  }
}
