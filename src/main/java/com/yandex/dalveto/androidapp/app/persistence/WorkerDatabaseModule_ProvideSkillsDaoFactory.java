/*
 * Supplies a SkillsDao by resolving a WorkerDatabase on each get() and handing it to
 * WorkerDatabaseModule.provideSkillsDao. Only the provider is held.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideSkillsDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideSkillsDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideSkillsDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideSkillsDaoFactory(databaseProvider);
    }

    /**
     * checkNotNull throws if the module returns null, so get() never yields null.
     */
    public static SkillsDao provideSkillsDao(WorkerDatabase workerDatabase) {
        return (SkillsDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideSkillsDao(workerDatabase));
    }

    @Override
    public SkillsDao get() {
        return provideSkillsDao((WorkerDatabase) this.databaseProvider.get());
    }
}
