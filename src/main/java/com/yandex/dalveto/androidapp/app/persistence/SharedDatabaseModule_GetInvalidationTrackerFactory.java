/*
 * Supplies the SharedRoomDataSourceInvalidationTracker to Dagger from a stored
 * SharedDatabaseModule instance and a SharedDatabase provider. get pulls the database from the
 * provider on each call. It then passes module and database to the static getInvalidationTracker,
 * which asks the module for the tracker.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_GetInvalidationTrackerFactory
    implements Factory<SharedRoomDataSourceInvalidationTracker> {
  /**
   * The module object is fixed at construction. Unlike the provider, it is not resolved again on
   * each get call.
   */
  private final SharedDatabaseModule module;

  private final Provider<SharedDatabase> databaseProvider;

  public SharedDatabaseModule_GetInvalidationTrackerFactory(SharedDatabaseModule module,
      Provider<SharedDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SharedRoomDataSourceInvalidationTracker get() {
    return getInvalidationTracker(module, databaseProvider.get());
  }

  public static SharedDatabaseModule_GetInvalidationTrackerFactory create(
      SharedDatabaseModule module, Provider<SharedDatabase> databaseProvider) {
    return new SharedDatabaseModule_GetInvalidationTrackerFactory(module, databaseProvider);
  }

  public static SharedRoomDataSourceInvalidationTracker getInvalidationTracker(
      SharedDatabaseModule instance, SharedDatabase database) {
    SharedRoomDataSourceInvalidationTracker invalidationTracker = instance.getInvalidationTracker(database);
    // The tracker passes through Preconditions.e before it is returned.
    Preconditions.checkNotNullFromProvides(invalidationTracker);
    // Only a non-null tracker is returned. A null result makes the preceding check throw
    // NullPointerException.
    return invalidationTracker;
  }
}
