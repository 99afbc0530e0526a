/*
 * Supplies InMemoryComplaintsHistoryRepositoryImpl objects to Dagger. Each get or newInstance call
 * runs the no-argument constructor and returns a separate object, while create always returns the
 * same factory.
 */
package com.yandex.dalveto.androidapp.complains.data;

import dagger.internal.Factory;

public final class InMemoryComplaintsHistoryRepositoryImpl_Factory implements Factory<InMemoryComplaintsHistoryRepositoryImpl> {
    @Override
    public InMemoryComplaintsHistoryRepositoryImpl get() {
        return newInstance();
    }

    public static InMemoryComplaintsHistoryRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InMemoryComplaintsHistoryRepositoryImpl newInstance() {
        return new InMemoryComplaintsHistoryRepositoryImpl();
    }

    /**
     * Initialized on first access to INSTANCE, so the single factory is built lazily by JVM
     * class-init rules.
     */
    private static final class InstanceHolder {
        private static final InMemoryComplaintsHistoryRepositoryImpl_Factory INSTANCE = new InMemoryComplaintsHistoryRepositoryImpl_Factory();
    }
}
