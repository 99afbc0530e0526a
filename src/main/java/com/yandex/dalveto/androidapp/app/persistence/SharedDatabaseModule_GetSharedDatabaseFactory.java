/*
 * Supplies SharedDatabase to Dagger. The stored SharedDatabaseModule builds the database from a
 * Context that get fetches from the provider on each call. The other SharedDatabaseModule
 * factories receive this database through their own providers.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_GetSharedDatabaseFactory
    implements Factory<SharedDatabase> {
  private final SharedDatabaseModule module;

  private final Provider<Context> contextProvider;

  public SharedDatabaseModule_GetSharedDatabaseFactory(SharedDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedDatabase get() {
    return getSharedDatabase(module, contextProvider.get());
  }

  public static SharedDatabaseModule_GetSharedDatabaseFactory create(SharedDatabaseModule module,
      Provider<Context> contextProvider) {
    return new SharedDatabaseModule_GetSharedDatabaseFactory(module, contextProvider);
  }

  public static SharedDatabase getSharedDatabase(SharedDatabaseModule instance, Context context) {
    // Whether each call creates a new database or reuses one is decided inside
    // SharedDatabaseModule.getSharedDatabase, not here.
    SharedDatabase sharedDatabase = instance.getSharedDatabase(context);
    // The database passes through Preconditions.e before it is returned.
    Preconditions.checkNotNullFromProvides(sharedDatabase);
    // A null database never gets here, because the check throws NullPointerException first.
    return sharedDatabase;
  }
}
