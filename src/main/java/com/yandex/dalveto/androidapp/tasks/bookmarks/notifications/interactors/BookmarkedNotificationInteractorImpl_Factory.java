/*
 * Supplies BookmarkedNotificationInteractorImpl instances for Dagger from six providers:
 * NetworkNotificationsRepository, ServicePreferences, DateTimeProvider,
 * BookmarkedNotificationHandler, DalvetoNotificationManger and NetworkManager. All six are
 * resolved eagerly in get(), including the handler. The handler and container holder factories
 * accept this interactor only as a Lazy, which is what lets this eager lookup proceed without
 * needing an interactor first. create() wires the providers, and newInstance() performs the
 * constructor call.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors;

import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger;
import com.yandex.dalveto.androidapp.services.ServicePreferences;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedNotificationInteractorImpl_Factory implements Factory<BookmarkedNotificationInteractorImpl> {
  private final Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider;

  private final Provider<ServicePreferences> preferencesProvider;

  /**
   * Unlike its siblings, this field drops the Provider suffix, but it still holds a Provider of
   * DateTimeProvider rather than the time source itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * When this provider is backed by BookmarkedNotificationHandler_Factory, resolving it builds a
   * handler and a container holder. Both capture the interactor only as a Lazy, so no interactor
   * is requested during that chain.
   */
  private final Provider<BookmarkedNotificationHandler> bookmarkedNotificationHandlerProvider;

  private final Provider<DalvetoNotificationManger> notificationManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Stores providers only and resolves nothing until get(), so constructing the factory cannot
   * start the handler chain.
   */
  public BookmarkedNotificationInteractorImpl_Factory(
      Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider,
      Provider<ServicePreferences> preferencesProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<BookmarkedNotificationHandler> bookmarkedNotificationHandlerProvider,
      Provider<DalvetoNotificationManger> notificationManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {

    this.networkNotificationsRepositoryProvider = networkNotificationsRepositoryProvider;

    this.preferencesProvider = preferencesProvider;

    this.dateTimeProvider = dateTimeProvider;

    this.bookmarkedNotificationHandlerProvider = bookmarkedNotificationHandlerProvider;

    this.notificationManagerProvider = notificationManagerProvider;

    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public BookmarkedNotificationInteractorImpl get() {
    // Arguments are evaluated left to right. The handler is therefore built after the repository,
    // preferences and time provider, and before the notification manager and network manager. Each
    // call returns a new interactor.
    return newInstance(
        networkNotificationsRepositoryProvider.get(),
        preferencesProvider.get(),
        dateTimeProvider.get(),
        bookmarkedNotificationHandlerProvider.get(),
        notificationManagerProvider.get(),
        networkManagerProvider.get());
  }

  public static BookmarkedNotificationInteractorImpl_Factory create(
      Provider<NetworkNotificationsRepository> networkNotificationsRepositoryProvider,
      Provider<ServicePreferences> preferencesProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<BookmarkedNotificationHandler> bookmarkedNotificationHandlerProvider,
      Provider<DalvetoNotificationManger> notificationManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new BookmarkedNotificationInteractorImpl_Factory(
        networkNotificationsRepositoryProvider,
        preferencesProvider,
        dateTimeProvider,
        bookmarkedNotificationHandlerProvider,
        notificationManagerProvider,
        networkManagerProvider);
  }

  public static BookmarkedNotificationInteractorImpl newInstance(
      NetworkNotificationsRepository networkNotificationsRepository,
      ServicePreferences preferences,
      DateTimeProvider dateTimeProvider,
      BookmarkedNotificationHandler bookmarkedNotificationHandler,
      DalvetoNotificationManger notificationManager,
      NetworkManager networkManager) {
    return new BookmarkedNotificationInteractorImpl(
        networkNotificationsRepository,
        preferences,
        dateTimeProvider,
        bookmarkedNotificationHandler,
        notificationManager,
        networkManager);
  }
}
