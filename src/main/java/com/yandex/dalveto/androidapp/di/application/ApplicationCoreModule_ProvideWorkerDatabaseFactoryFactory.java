/*
 * Produces a WorkerDatabaseFactory by passing ObsoleteWorkerDatabasesPreferences, fetched from a
 * provider on each get, to the module. The preferences are not obtained until a
 * WorkerDatabaseFactory is requested, and the static method lets callers supply them directly.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseFactory;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory implements Factory<WorkerDatabaseFactory> {
    private final ApplicationCoreModule module;
    /**
     * Raw provider; get casts its value to ObsoleteWorkerDatabasesPreferences, so any other type
     * fails with ClassCastException.
     */
    private final Provider obsoleteWorkerDatabasesPreferencesProvider;

    public ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory(ApplicationCoreModule module, Provider obsoleteWorkerDatabasesPreferencesProvider) {
        this.module = module;
        this.obsoleteWorkerDatabasesPreferencesProvider = obsoleteWorkerDatabasesPreferencesProvider;
    }

    public static ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory create(ApplicationCoreModule module, Provider obsoleteWorkerDatabasesPreferencesProvider) {
        return new ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory(module, obsoleteWorkerDatabasesPreferencesProvider);
    }

    /**
     * Returns the module's result after checkNotNull, which throws NullPointerException on null.
     */
    public static WorkerDatabaseFactory provideWorkerDatabaseFactory(ApplicationCoreModule instance, ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferences) {
        return Preconditions.checkNotNull(instance.provideWorkerDatabaseFactory(obsoleteWorkerDatabasesPreferences));
    }

    @Override
    public WorkerDatabaseFactory get() {
        return provideWorkerDatabaseFactory(module, (ObsoleteWorkerDatabasesPreferences) obsoleteWorkerDatabasesPreferencesProvider.get());
    }
}
