/*
 * Supplies an AnnouncementDao to Dagger by asking the database provider for a WorkerDatabase and
 * passing it to WorkerDatabaseModule.provideAnnouncementsDao. The factory holds only the provider
 * and stores no DAO, so each get() repeats the lookup.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.announcements.common.data.daos.AnnouncementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideAnnouncementsDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideAnnouncementsDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideAnnouncementsDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideAnnouncementsDaoFactory(databaseProvider);
    }

    /**
     * Also callable directly by code that already holds a database. A null from the module method
     * is rejected by checkNotNull here instead of being returned.
     */
    public static AnnouncementDao provideAnnouncementsDao(WorkerDatabase workerDatabase) {
        return (AnnouncementDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideAnnouncementsDao(workerDatabase));
    }

    @Override
    public AnnouncementDao get() {
        return provideAnnouncementsDao((WorkerDatabase) this.databaseProvider.get());
    }
}
