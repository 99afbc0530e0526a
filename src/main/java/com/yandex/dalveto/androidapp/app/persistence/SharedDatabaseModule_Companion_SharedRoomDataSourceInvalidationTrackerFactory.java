/*
 * Supplies SharedRoomDataSourceInvalidationTracker to Dagger: get obtains a SharedDatabase from
 * its provider, passes it to SharedDatabaseModule.Companion and ensures the tracker returned is
 * not null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_SharedRoomDataSourceInvalidationTrackerFactory implements Factory<SharedRoomDataSourceInvalidationTracker> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_Companion_SharedRoomDataSourceInvalidationTrackerFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_Companion_SharedRoomDataSourceInvalidationTrackerFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_Companion_SharedRoomDataSourceInvalidationTrackerFactory(provider);
    }

    /**
     * Callable with a database already in hand, without a factory instance; a null tracker from
     * the companion method raises NullPointerException here.
     */
    public static SharedRoomDataSourceInvalidationTracker sharedRoomDataSourceInvalidationTracker(SharedDatabase sharedDatabase) {
        return (SharedRoomDataSourceInvalidationTracker) Preconditions.checkNotNull(SharedDatabaseModule.Companion.sharedRoomDataSourceInvalidationTracker(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public SharedRoomDataSourceInvalidationTracker get() {
        // Nothing is memoised: every call asks the provider for the database and the companion
        // method for a tracker, so whether callers share one tracker is up to those.
        return sharedRoomDataSourceInvalidationTracker(this.databaseProvider.get());
    }
}
