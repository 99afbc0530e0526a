/*
 * Supplies BookmarkedNotificationHandler instances for Dagger, with a deferred
 * BookmarkedNotificationInteractor and an immediately resolved
 * BookmarkedNotificationContainerHolder. The interactor factory in the interactors package
 * requests a handler when it builds. Deferring the interactor here therefore means that making a
 * handler does not itself require making an interactor.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications;

import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedNotificationHandler_Factory implements Factory<BookmarkedNotificationHandler> {
  private final Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider;

  private final Provider<BookmarkedNotificationContainerHolder> bookmarkedNotificationContainerHolderProvider;

  public BookmarkedNotificationHandler_Factory(
      Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider,
      Provider<BookmarkedNotificationContainerHolder>
          bookmarkedNotificationContainerHolderProvider) {

    this.bookmarkedNotificationInteractorProvider = bookmarkedNotificationInteractorProvider;

    this.bookmarkedNotificationContainerHolderProvider =
        bookmarkedNotificationContainerHolderProvider;
  }

  @Override
  public BookmarkedNotificationHandler get() {
    // The Lazy resolves the interactor on its first get() and caches it. The container holder is
    // pulled from its provider now, so any failure while building the holder surfaces in this
    // call.
    return newInstance(
        DoubleCheck.lazy(bookmarkedNotificationInteractorProvider),
        bookmarkedNotificationContainerHolderProvider.get());
  }

  public static BookmarkedNotificationHandler_Factory create(
      Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider,
      Provider<BookmarkedNotificationContainerHolder>
          bookmarkedNotificationContainerHolderProvider) {
    return new BookmarkedNotificationHandler_Factory(
        bookmarkedNotificationInteractorProvider, bookmarkedNotificationContainerHolderProvider);
  }

  /**
   * Takes the interactor already wrapped as a Lazy, so callers that bypass the providers must
   * supply a Lazy as well.
   */
  public static BookmarkedNotificationHandler newInstance(
      Lazy<BookmarkedNotificationInteractor> bookmarkedNotificationInteractor,
      BookmarkedNotificationContainerHolder bookmarkedNotificationContainerHolder) {
    return new BookmarkedNotificationHandler(
        bookmarkedNotificationInteractor, bookmarkedNotificationContainerHolder);
  }
}
