/*
 * Supplies ComplaintsTilesRepositoryImpl objects to Dagger. Each get or newInstance call builds a
 * new repository, while create returns one shared factory.
 */
package com.yandex.dalveto.androidapp.complains.data;

import dagger.internal.Factory;

public final class ComplaintsTilesRepositoryImpl_Factory implements Factory<ComplaintsTilesRepositoryImpl> {
    @Override
    public ComplaintsTilesRepositoryImpl get() {
        return newInstance();
    }

    public static ComplaintsTilesRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ComplaintsTilesRepositoryImpl newInstance() {
        return new ComplaintsTilesRepositoryImpl();
    }

    /**
     * Loaded on first use of INSTANCE, so JVM class initialization builds the shared factory
     * lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final ComplaintsTilesRepositoryImpl_Factory INSTANCE = new ComplaintsTilesRepositoryImpl_Factory();
    }
}
