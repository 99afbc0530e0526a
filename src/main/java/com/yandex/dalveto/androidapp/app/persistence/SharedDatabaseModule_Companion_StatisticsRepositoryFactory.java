/*
 * Supplies StatisticsRepository to Dagger by feeding a SharedDatabase from the held provider into
 * SharedDatabaseModule.Companion and null-checking what comes back.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import statistics.StatisticsRepository;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_StatisticsRepositoryFactory implements Factory<StatisticsRepository> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_StatisticsRepositoryFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_StatisticsRepositoryFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_StatisticsRepositoryFactory(provider);
    }

    /**
     * Static counterpart to get; fails with NullPointerException if the companion method gives
     * null rather than returning it.
     */
    public static StatisticsRepository statisticsRepository(SharedDatabase sharedDatabase) {
        return (StatisticsRepository) Preconditions.checkNotNull(SharedDatabaseModule.Companion.statisticsRepository(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public StatisticsRepository get() {
        // Each get repeats both steps, provider lookup then companion call, with no caching in
        // between.
        return statisticsRepository(this.databaseProvider.get());
    }
}
