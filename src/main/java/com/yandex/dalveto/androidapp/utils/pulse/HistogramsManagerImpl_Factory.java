/*
 * Dagger factory for HistogramsManagerImpl: create returns one shared factory held in
 * InstanceHolder, while get and newInstance build a new HistogramsManagerImpl on every call.
 */
package com.yandex.dalveto.androidapp.utils.pulse;

import dagger.internal.Factory;

public final class HistogramsManagerImpl_Factory implements Factory<HistogramsManagerImpl> {

    public static HistogramsManagerImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HistogramsManagerImpl newInstance() {
        return new HistogramsManagerImpl();
    }

    @Override
    public HistogramsManagerImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {

        private static final HistogramsManagerImpl_Factory INSTANCE = new HistogramsManagerImpl_Factory();
    }
}
