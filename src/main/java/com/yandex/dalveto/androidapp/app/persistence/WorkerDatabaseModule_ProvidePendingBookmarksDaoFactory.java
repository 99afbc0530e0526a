/*
 * Supplies a PendingBookmarksDao by resolving a WorkerDatabase from the provider and delegating to
 * WorkerDatabaseModule.providePendingBookmarksDao. The factory keeps no DAO, so each get() call
 * goes through the provider and the module again.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory(databaseProvider);
    }

    /**
     * Static form for callers with a database at hand. checkNotNull rejects a null result.
     */
    public static PendingBookmarksDao providePendingBookmarksDao(WorkerDatabase workerDatabase) {
        return (PendingBookmarksDao) Preconditions.checkNotNull(WorkerDatabaseModule.providePendingBookmarksDao(workerDatabase));
    }

    @Override
    public PendingBookmarksDao get() {
        return providePendingBookmarksDao((WorkerDatabase) this.databaseProvider.get());
    }
}
