/*
 * Supplies IdGeneratorImpl objects, which need no dependencies. create hands out one shared
 * factory from a holder class that loads lazily, and each get call builds a new generator through
 * newInstance.
 */
package com.yandex.dalveto.androidapp.utils;

import dagger.internal.Factory;

public final class IdGeneratorImpl_Factory implements Factory {
    public static IdGeneratorImpl_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static IdGeneratorImpl newInstance() {
        return new IdGeneratorImpl();
    }

    @Override
    public IdGeneratorImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final IdGeneratorImpl_Factory INSTANCE = new IdGeneratorImpl_Factory();

        static IdGeneratorImpl_Factory getInstance() {
            return INSTANCE;
        }
    }
}
