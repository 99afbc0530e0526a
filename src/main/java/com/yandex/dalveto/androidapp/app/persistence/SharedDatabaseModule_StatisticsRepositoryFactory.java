/*
 * Supplies StatisticsRepository to Dagger by calling the static
 * SharedDatabaseModule.statisticsRepository with the SharedDatabase from the held provider,
 * refusing a null result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import statistics.StatisticsRepository;

import javax.inject.Provider;

public final class SharedDatabaseModule_StatisticsRepositoryFactory implements Factory<StatisticsRepository> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_StatisticsRepositoryFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_StatisticsRepositoryFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_StatisticsRepositoryFactory(provider);
    }

    /**
     * Static counterpart to get; throws NullPointerException rather than returning null from the
     * module method.
     */
    public static StatisticsRepository statisticsRepository(SharedDatabase sharedDatabase) {
        return (StatisticsRepository) Preconditions.checkNotNull(SharedDatabaseModule.statisticsRepository(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public StatisticsRepository get() {
        // Provider and module method are called afresh on each get.
        return statisticsRepository(this.databaseProvider.get());
    }
}
