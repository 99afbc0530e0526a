/*
 * Supplies fresh ObservableAvailableFiltersState objects to Dagger through one shared factory
 * object that holds no state of its own.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared;

import dagger.internal.Factory;

public final class ObservableAvailableFiltersState_Factory implements Factory {

    /**
     * The nested holder defers building the single factory until create first reads it, relying on
     * JVM class initialization.
     */
    private static final class InstanceHolder {
        private static final ObservableAvailableFiltersState_Factory INSTANCE = new ObservableAvailableFiltersState_Factory();

        private InstanceHolder() {
        }
    }

    public static ObservableAvailableFiltersState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ObservableAvailableFiltersState newInstance() {
        return new ObservableAvailableFiltersState();
    }

    /**
     * Each call builds a new state object, so the factory itself caches nothing between calls.
     */
    @Override
    public ObservableAvailableFiltersState get() {
        return newInstance();
    }
}
