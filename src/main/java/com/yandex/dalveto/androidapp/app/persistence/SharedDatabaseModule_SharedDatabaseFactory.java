/*
 * Supplies the SharedDatabase to Dagger via the static SharedDatabaseModule.sharedDatabase, built
 * from the Context that the held provider yields, with a null check.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_SharedDatabaseFactory implements Factory<SharedDatabase> {
    private final Provider<Context> contextProvider;

    public SharedDatabaseModule_SharedDatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static SharedDatabaseModule_SharedDatabaseFactory create(Provider<Context> provider) {
        return new SharedDatabaseModule_SharedDatabaseFactory(provider);
    }

    /**
     * Static form needing only a Context; null from the module method raises NullPointerException.
     */
    public static SharedDatabase sharedDatabase(Context context) {
        return (SharedDatabase) Preconditions.checkNotNull(SharedDatabaseModule.sharedDatabase(context));
    }

    @Override
    // javax.inject.Provider
    public SharedDatabase get() {
        // A Context is fetched on every call, and no database is kept in this class.
        return sharedDatabase(this.contextProvider.get());
    }
}
