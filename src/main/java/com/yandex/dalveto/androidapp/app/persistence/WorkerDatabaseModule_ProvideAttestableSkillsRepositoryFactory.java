/*
 * Supplies an AttestableSkillsRepository by taking a WorkerDatabase and a
 * WorkerRoomDataSourceInvalidationTracker from two providers and handing both to
 * WorkerDatabaseModule.provideAttestableSkillsRepository. On every get() call the database
 * provider is asked first and the tracker provider second, and no result is kept between calls.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider trackerProvider;

    public WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory(Provider databaseProvider, Provider trackerProvider) {
        this.databaseProvider = databaseProvider;
        this.trackerProvider = trackerProvider;
    }

    public static WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory create(Provider databaseProvider, Provider trackerProvider) {
        return new WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory(databaseProvider, trackerProvider);
    }

    /**
     * Shared by get() and by any caller that already has both objects. checkNotNull turns a null
     * repository into an exception at this point rather than at its first use.
     */
    public static AttestableSkillsRepository provideAttestableSkillsRepository(WorkerDatabase workerDatabase, WorkerRoomDataSourceInvalidationTracker workerRoomDataSourceInvalidationTracker) {
        return (AttestableSkillsRepository) Preconditions.checkNotNull(WorkerDatabaseModule.provideAttestableSkillsRepository(workerDatabase, workerRoomDataSourceInvalidationTracker));
    }

    @Override
    public AttestableSkillsRepository get() {
        // The raw Provider results are cast here, so a provider that yields the wrong type fails
        // with ClassCastException on this line.
        return provideAttestableSkillsRepository((WorkerDatabase) this.databaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.trackerProvider.get());
    }
}
