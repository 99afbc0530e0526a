/*
 * Sets the bookmarksInteractor field on an already-constructed BookmarksSyncWork, resolving the
 * interactor from the stored provider each time injectMembers runs.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksSyncWork_MembersInjector implements MembersInjector<BookmarksSyncWork> {
  private final Provider<BookmarksInteractor> bookmarksInteractorProvider;

  public BookmarksSyncWork_MembersInjector(
      Provider<BookmarksInteractor> bookmarksInteractorProvider) {

    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
  }

  public static MembersInjector<BookmarksSyncWork> create(
      Provider<BookmarksInteractor> bookmarksInteractorProvider) {
    return new BookmarksSyncWork_MembersInjector(bookmarksInteractorProvider);
  }

  @Override
  public void injectMembers(BookmarksSyncWork instance) {
    injectBookmarksInteractor(instance, bookmarksInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. The static form
   * lets a caller inject a value it already holds.
   */
  public static void injectBookmarksInteractor(
      BookmarksSyncWork instance, BookmarksInteractor bookmarksInteractor) {
    instance.bookmarksInteractor = bookmarksInteractor;
  }
}
