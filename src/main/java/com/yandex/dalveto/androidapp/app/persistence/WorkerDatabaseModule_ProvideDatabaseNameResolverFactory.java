/*
 * Supplies a DatabaseNameResolver built from a WorkerManager rather than from the database, so
 * this binding depends only on the worker manager provider. get() fetches a WorkerManager on each
 * call and passes it to WorkerDatabaseModule.provideDatabaseNameResolver.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideDatabaseNameResolverFactory implements Factory {
    private final Provider workerManagerProvider;

    public WorkerDatabaseModule_ProvideDatabaseNameResolverFactory(Provider workerManagerProvider) {
        this.workerManagerProvider = workerManagerProvider;
    }

    public static WorkerDatabaseModule_ProvideDatabaseNameResolverFactory create(Provider workerManagerProvider) {
        return new WorkerDatabaseModule_ProvideDatabaseNameResolverFactory(workerManagerProvider);
    }

    /**
     * checkNotNull makes a null resolver from the module method throw here instead of reaching the
     * caller.
     */
    public static DatabaseNameResolver provideDatabaseNameResolver(WorkerManager workerManager) {
        return (DatabaseNameResolver) Preconditions.checkNotNull(WorkerDatabaseModule.provideDatabaseNameResolver(workerManager));
    }

    @Override
    public DatabaseNameResolver get() {
        return provideDatabaseNameResolver((WorkerManager) this.workerManagerProvider.get());
    }
}
