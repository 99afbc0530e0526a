/*
 * Creates BookmarkedTasksCountManagerImpl objects from three providers: the pending-bookmarks
 * repository, the updates listener and the derived-data resolver. create only stores the
 * providers, and get() reads each one and passes the values to newInstance in constructor order.
 * This factory keeps no instance, so any sharing comes from the caller;
 * DaggerAvailableTasksTabsComponent wraps it in DoubleCheck so there is one manager per component.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkedTasksCountManagerImpl_Factory implements Factory<BookmarkedTasksCountManagerImpl> {
    private final Provider<PendingBookmarksRepository> bookmarksRepositoryProvider;
    private final Provider<BookmarkedTasksUpdatesListener> bookmarkedTasksUpdatesListenerProvider;
    private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

    public BookmarkedTasksCountManagerImpl_Factory(Provider<PendingBookmarksRepository> provider, Provider<BookmarkedTasksUpdatesListener> provider2, Provider<CommonTaskDerivedDataResolver> provider3) {
        this.bookmarksRepositoryProvider = provider;
        this.bookmarkedTasksUpdatesListenerProvider = provider2;
        this.commonTaskDerivedDataResolverProvider = provider3;
    }

    public static BookmarkedTasksCountManagerImpl_Factory create(Provider<PendingBookmarksRepository> provider, Provider<BookmarkedTasksUpdatesListener> provider2, Provider<CommonTaskDerivedDataResolver> provider3) {
        return new BookmarkedTasksCountManagerImpl_Factory(provider, provider2, provider3);
    }

    public static BookmarkedTasksCountManagerImpl newInstance(PendingBookmarksRepository pendingBookmarksRepository, BookmarkedTasksUpdatesListener bookmarkedTasksUpdatesListener, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        return new BookmarkedTasksCountManagerImpl(pendingBookmarksRepository, bookmarkedTasksUpdatesListener, commonTaskDerivedDataResolver);
    }

    @Override
    public BookmarkedTasksCountManagerImpl get() {
        // Argument order must match the constructor's parameters. The listener provider given by
        // the component is itself memoized, so the manager receives the same listener that
        // getBookmarkedUpdatedListener returns.
        return newInstance(this.bookmarksRepositoryProvider.get(), this.bookmarkedTasksUpdatesListenerProvider.get(), this.commonTaskDerivedDataResolverProvider.get());
    }
}
