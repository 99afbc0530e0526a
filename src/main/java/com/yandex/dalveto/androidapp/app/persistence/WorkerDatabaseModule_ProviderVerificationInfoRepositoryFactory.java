/*
 * Supplies a VerificationInfoRepository to Dagger. It passes a WorkerDatabase and a
 * WorkerRoomDataSourceInvalidationTracker, both taken from the stored providers, to
 * WorkerDatabaseModule.providerVerificationInfoRepository.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory implements Factory {
    /**
     * These providers are resolved only inside get() and not at construction, so creating this
     * factory never requests a database or tracker.
     */
    private final Provider databaseProvider;
    private final Provider trackerProvider;

    public WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory(Provider databaseProvider, Provider trackerProvider) {
        this.databaseProvider = databaseProvider;
        this.trackerProvider = trackerProvider;
    }

    public static WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory create(Provider databaseProvider, Provider trackerProvider) {
        return new WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory(databaseProvider, trackerProvider);
    }

    public static VerificationInfoRepository providerVerificationInfoRepository(WorkerDatabase database, WorkerRoomDataSourceInvalidationTracker tracker) {
        // The static form lets a caller that already holds both objects skip the providers. A null
        // from the module method raises a NullPointerException here.
        return (VerificationInfoRepository) Preconditions.checkNotNullFromProvides(WorkerDatabaseModule.providerVerificationInfoRepository(database, tracker));
    }

    @Override // zg.Provider
    public VerificationInfoRepository get() {
        // Java evaluates arguments left to right, so the database is fetched before the tracker on
        // every call.
        return providerVerificationInfoRepository((WorkerDatabase) this.databaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.trackerProvider.get());
    }
}
