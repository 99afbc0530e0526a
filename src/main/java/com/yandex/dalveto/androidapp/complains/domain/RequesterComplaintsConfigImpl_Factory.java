/*
 * Supplies RequesterComplaintsConfigImpl to Dagger. Each get or newInstance call creates a new
 * config through the no-argument constructor, while create returns one shared factory.
 */
package com.yandex.dalveto.androidapp.complains.domain;

import dagger.internal.Factory;

public final class RequesterComplaintsConfigImpl_Factory implements Factory<RequesterComplaintsConfigImpl> {
    @Override
    public RequesterComplaintsConfigImpl get() {
        return newInstance();
    }

    public static RequesterComplaintsConfigImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RequesterComplaintsConfigImpl newInstance() {
        return new RequesterComplaintsConfigImpl();
    }

    /**
     * Initialized on first access to INSTANCE, giving a single lazily built factory.
     */
    private static final class InstanceHolder {
        private static final RequesterComplaintsConfigImpl_Factory INSTANCE = new RequesterComplaintsConfigImpl_Factory();
    }
}
