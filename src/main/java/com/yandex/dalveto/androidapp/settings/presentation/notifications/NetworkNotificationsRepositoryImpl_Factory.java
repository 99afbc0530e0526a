/*
 * Dagger factory for NetworkNotificationsRepositoryImpl: each get() pulls a
 * NotificationsApiRequests from the provider and passes it to the constructor, so whether that
 * dependency is shared depends on the provider's scope.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkNotificationsRepositoryImpl_Factory implements Factory<NetworkNotificationsRepositoryImpl> {
  private final Provider<NotificationsApiRequests> notificationsApiRequestsProvider;

  public NetworkNotificationsRepositoryImpl_Factory(
      Provider<NotificationsApiRequests> notificationsApiRequestsProvider) {
    this.notificationsApiRequestsProvider = notificationsApiRequestsProvider;
  }

  @Override
  public NetworkNotificationsRepositoryImpl get() {
    return newInstance(notificationsApiRequestsProvider.get());
  }

  public static NetworkNotificationsRepositoryImpl_Factory create(
      Provider<NotificationsApiRequests> notificationsApiRequestsProvider) {
    return new NetworkNotificationsRepositoryImpl_Factory(notificationsApiRequestsProvider);
  }

  /**
   * Lets callers that already hold the dependency build the repository directly, without any
   * provider.
   */
  public static NetworkNotificationsRepositoryImpl newInstance(
      NotificationsApiRequests notificationsApiRequests) {
    return new NetworkNotificationsRepositoryImpl(notificationsApiRequests);
  }
}
