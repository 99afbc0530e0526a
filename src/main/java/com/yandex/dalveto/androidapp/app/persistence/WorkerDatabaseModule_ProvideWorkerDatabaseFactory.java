/*
 * Supplies a WorkerDatabase to Dagger. get() pulls a WorkerDatabaseFactory and a
 * DatabaseNameResolver from the two stored providers and hands both to
 * WorkerDatabaseModule.provideWorkerDatabase, whose result must not be null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideWorkerDatabaseFactory implements Factory {
    /**
     * Both providers stay unresolved until get() is called, and each call asks them again, so this
     * class never keeps a database instance of its own.
     */
    private final Provider workerDatabaseFactoryProvider;
    private final Provider resolverProvider;

    public WorkerDatabaseModule_ProvideWorkerDatabaseFactory(Provider workerDatabaseFactoryProvider, Provider resolverProvider) {
        this.workerDatabaseFactoryProvider = workerDatabaseFactoryProvider;
        this.resolverProvider = resolverProvider;
    }

    public static WorkerDatabaseModule_ProvideWorkerDatabaseFactory create(Provider workerDatabaseFactoryProvider, Provider resolverProvider) {
        return new WorkerDatabaseModule_ProvideWorkerDatabaseFactory(workerDatabaseFactoryProvider, resolverProvider);
    }

    public static WorkerDatabase provideWorkerDatabase(WorkerDatabaseFactory factory, DatabaseNameResolver resolver) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never reaches the caller.
        return (WorkerDatabase) Preconditions.checkNotNullFromProvides(WorkerDatabaseModule.provideWorkerDatabase(factory, resolver));
    }

    @Override // zg.Provider
    public WorkerDatabase get() {
        return provideWorkerDatabase((WorkerDatabaseFactory) this.workerDatabaseFactoryProvider.get(), (DatabaseNameResolver) this.resolverProvider.get());
    }
}
