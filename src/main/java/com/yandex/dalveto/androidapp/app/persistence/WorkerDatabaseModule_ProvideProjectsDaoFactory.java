/*
 * Supplies a ProjectsDao by fetching a WorkerDatabase from the provider on each get() and handing
 * it to WorkerDatabaseModule.provideProjectsDao. Only the provider is kept as state.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideProjectsDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideProjectsDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideProjectsDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideProjectsDaoFactory(databaseProvider);
    }

    /**
     * checkNotNull makes a null DAO from the module method throw here.
     */
    public static ProjectsDao provideProjectsDao(WorkerDatabase workerDatabase) {
        return (ProjectsDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideProjectsDao(workerDatabase));
    }

    @Override
    public ProjectsDao get() {
        return provideProjectsDao((WorkerDatabase) this.databaseProvider.get());
    }
}
