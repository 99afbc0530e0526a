/*
 * Dependency-injection factory that builds an ExperimentsStateRepositoryImpl from a provided
 * preferences instance.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsStateRepositoryImpl_Factory implements Factory<ExperimentsStateRepositoryImpl> {
    private final Provider<ExperimentsStatePreferences> prefsProvider;

    public ExperimentsStateRepositoryImpl_Factory(Provider<ExperimentsStatePreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    /**
     * Only stores the provider; nothing is resolved until get is called.
     */
    public static ExperimentsStateRepositoryImpl_Factory create(Provider<ExperimentsStatePreferences> prefsProvider) {
        return new ExperimentsStateRepositoryImpl_Factory(prefsProvider);
    }

    public static ExperimentsStateRepositoryImpl newInstance(ExperimentsStatePreferences experimentsStatePreferences) {
        return new ExperimentsStateRepositoryImpl(experimentsStatePreferences);
    }

    /**
     * Asks the provider for preferences and builds a new repository on every call, so no
     * repository is cached here.
     */
    @Override
    public ExperimentsStateRepositoryImpl get() {
        return newInstance(this.prefsProvider.get());
    }
}
