/*
 * Supplies SharedRoomDataSourceInvalidationTracker to Dagger through the static
 * SharedDatabaseModule method, passing it the SharedDatabase from the held provider and making
 * sure the tracker is not null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory implements Factory<SharedRoomDataSourceInvalidationTracker> {
    private final Provider<SharedDatabase> databaseProvider;

    public SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory(Provider<SharedDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory create(Provider<SharedDatabase> provider) {
        return new SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory(provider);
    }

    /**
     * Callable directly with a database, without building the factory; a null tracker causes
     * checkNotNull to throw NullPointerException.
     */
    public static SharedRoomDataSourceInvalidationTracker sharedRoomDataSourceInvalidationTracker(SharedDatabase sharedDatabase) {
        return (SharedRoomDataSourceInvalidationTracker) Preconditions.checkNotNull(SharedDatabaseModule.sharedRoomDataSourceInvalidationTracker(sharedDatabase));
    }

    @Override
    // javax.inject.Provider
    public SharedRoomDataSourceInvalidationTracker get() {
        // No tracker is memoised here: every get asks the provider for the database and the module
        // for a tracker, so sharing one tracker depends on those.
        return sharedRoomDataSourceInvalidationTracker(this.databaseProvider.get());
    }
}
