/*
 * Supplies BookmarksInteractorImpl instances for Dagger by holding one provider per constructor
 * dependency and resolving all seven when get() runs. create() is the static entry point for
 * wiring the providers. newInstance() is the plain constructor call that get() delegates to, and
 * it can also be used when the dependencies are already in hand. Nothing is resolved at
 * construction, so a provider that cannot yet supply its value only fails once get() is called.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks;

import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksInteractorImpl_Factory implements Factory<BookmarksInteractorImpl> {
  private final Provider<BookmarksApiRequests> bookmarksApiRequestsProvider;

  /**
   * Supplies the PendingBookmarksRepository that becomes the interactor's second constructor
   * argument.
   */
  private final Provider<PendingBookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<IgnoredSnippetsRepository> ignoredSnippetsRepositoryProvider;

  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider;

  /**
   * This is the same dependency type the BookmarkGroupInfoConverterImpl factory requests. Whether
   * both receive one instance depends on how the provider behind it is scoped.
   */
  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * Only stores the providers and requests no dependency here, so building the factory does
   * nothing beyond assigning seven fields.
   */
  public BookmarksInteractorImpl_Factory(
      Provider<BookmarksApiRequests> bookmarksApiRequestsProvider,
      Provider<PendingBookmarksRepository> bookmarksRepositoryProvider,
      Provider<IgnoredSnippetsRepository> ignoredSnippetsRepositoryProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {

    this.bookmarksApiRequestsProvider = bookmarksApiRequestsProvider;

    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;

    this.ignoredSnippetsRepositoryProvider = ignoredSnippetsRepositoryProvider;

    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;

    this.workRequestsProcessorProvider = workRequestsProcessorProvider;

    this.bookmarkedNotificationInteractorProvider = bookmarkedNotificationInteractorProvider;

    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  @Override
  public BookmarksInteractorImpl get() {
    // Each provider is queried in constructor-parameter order, and every call yields a fresh
    // BookmarksInteractorImpl. If any provider throws, no interactor is created and the providers
    // after it in the list are not queried.
    return newInstance(
        bookmarksApiRequestsProvider.get(),
        bookmarksRepositoryProvider.get(),
        ignoredSnippetsRepositoryProvider.get(),
        geoNotificationsInteractorProvider.get(),
        workRequestsProcessorProvider.get(),
        bookmarkedNotificationInteractorProvider.get(),
        commonTaskDerivedDataResolverProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static BookmarksInteractorImpl_Factory create(
      Provider<BookmarksApiRequests> bookmarksApiRequestsProvider,
      Provider<PendingBookmarksRepository> bookmarksRepositoryProvider,
      Provider<IgnoredSnippetsRepository> ignoredSnippetsRepositoryProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<BookmarkedNotificationInteractor> bookmarkedNotificationInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new BookmarksInteractorImpl_Factory(
        bookmarksApiRequestsProvider,
        bookmarksRepositoryProvider,
        ignoredSnippetsRepositoryProvider,
        geoNotificationsInteractorProvider,
        workRequestsProcessorProvider,
        bookmarkedNotificationInteractorProvider,
        commonTaskDerivedDataResolverProvider);
  }

  /**
   * Builds the interactor directly from already-resolved values, bypassing the providers. The
   * argument order mirrors the BookmarksInteractorImpl constructor.
   */
  public static BookmarksInteractorImpl newInstance(
      BookmarksApiRequests bookmarksApiRequests,
      PendingBookmarksRepository bookmarksRepository,
      IgnoredSnippetsRepository ignoredSnippetsRepository,
      GeoNotificationsInteractor geoNotificationsInteractor,
      WorkRequestsProcessor workRequestsProcessor,
      BookmarkedNotificationInteractor bookmarkedNotificationInteractor,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new BookmarksInteractorImpl(
        bookmarksApiRequests,
        bookmarksRepository,
        ignoredSnippetsRepository,
        geoNotificationsInteractor,
        workRequestsProcessor,
        bookmarkedNotificationInteractor,
        commonTaskDerivedDataResolver);
  }
}
