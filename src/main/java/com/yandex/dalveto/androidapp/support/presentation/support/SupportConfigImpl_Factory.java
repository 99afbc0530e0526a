/*
 * Lets Dagger create SupportConfigImpl, which has no dependencies. A single shared factory serves
 * every create() call.
 */
package com.yandex.dalveto.androidapp.support.presentation.support;

import dagger.internal.Factory;

public final class SupportConfigImpl_Factory implements Factory<SupportConfigImpl> {
    @Override
    public SupportConfigImpl get() {
        // Even though the factory is shared, each get() returns a new SupportConfigImpl.
        return newInstance();
    }

    public static SupportConfigImpl_Factory create() {
        // The holder class is initialized the first time create() is called, and the JVM's
        // class-initialization rules make that one instance safe to share.
        return InstanceHolder.INSTANCE;
    }

    public static SupportConfigImpl newInstance() {
        return new SupportConfigImpl();
    }

    private static final class InstanceHolder {
        static final SupportConfigImpl_Factory INSTANCE = new SupportConfigImpl_Factory();
    }
}
