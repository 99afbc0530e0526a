/*
 * Supplies BookmarkedNotificationContainerHolderImpl instances for Dagger, pairing a lazily
 * resolved BookmarkedNotificationInteractor with an eagerly resolved DalvetoNotificationManger.
 * get() wraps the interactor provider instead of calling it, so a holder can be built before any
 * interactor is requested. The notification manager, by contrast, is fetched on every get().
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications;

import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedNotificationContainerHolderImpl_Factory implements Factory<BookmarkedNotificationContainerHolderImpl> {
  private final Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider;

  private final Provider<DalvetoNotificationManger> notificationManagerProvider;

  public BookmarkedNotificationContainerHolderImpl_Factory(
      Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider,
      Provider<DalvetoNotificationManger> notificationManagerProvider) {

    this.bookmarkedNotificationInteractorProvider = bookmarkedNotificationInteractorProvider;

    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public BookmarkedNotificationContainerHolderImpl get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider only on its first get() and then
    // returns the cached value. Its synchronized check means concurrent first calls still see one
    // instance. A new Lazy is made per get(), so two holders do not share that cache.
    return newInstance(
        DoubleCheck.lazy(bookmarkedNotificationInteractorProvider),
        notificationManagerProvider.get());
  }

  public static BookmarkedNotificationContainerHolderImpl_Factory create(
      Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider,
      Provider<DalvetoNotificationManger> notificationManagerProvider) {
    return new BookmarkedNotificationContainerHolderImpl_Factory(
        bookmarkedNotificationInteractorProvider, notificationManagerProvider);
  }

  public static BookmarkedNotificationContainerHolderImpl newInstance(
      Lazy<BookmarkedNotificationInteractor> bookmarkedNotificationInteractor,
      DalvetoNotificationManger notificationManager) {
    return new BookmarkedNotificationContainerHolderImpl(
        bookmarkedNotificationInteractor, notificationManager);
  }
}
