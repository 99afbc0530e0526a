/*
 * Supplies the SharedDatabase itself to Dagger, built by SharedDatabaseModule.Companion from a
 * Context that the held provider supplies, with a null check on the result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_Companion_SharedDatabaseFactory implements Factory<SharedDatabase> {
    private final Provider<Context> contextProvider;

    public SharedDatabaseModule_Companion_SharedDatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static SharedDatabaseModule_Companion_SharedDatabaseFactory create(Provider<Context> provider) {
        return new SharedDatabaseModule_Companion_SharedDatabaseFactory(provider);
    }

    /**
     * Static route that needs only a Context; throws NullPointerException if the companion method
     * returns null.
     */
    public static SharedDatabase sharedDatabase(Context context) {
        return (SharedDatabase) Preconditions.checkNotNull(SharedDatabaseModule.Companion.sharedDatabase(context));
    }

    @Override
    // javax.inject.Provider
    public SharedDatabase get() {
        // The Context is requested anew on every get, and this class stores no database instance.
        return sharedDatabase(this.contextProvider.get());
    }
}
