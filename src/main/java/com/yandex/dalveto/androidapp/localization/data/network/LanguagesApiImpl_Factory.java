/*
 * Dagger factory for LanguagesApiImpl, which takes no dependencies; create returns the single
 * factory held in InstanceHolder, while get builds a new LanguagesApiImpl each time.
 */
package com.yandex.dalveto.androidapp.localization.data.network;

import dagger.internal.Factory;

public final class LanguagesApiImpl_Factory implements Factory {
    public static LanguagesApiImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LanguagesApiImpl newInstance() {
        return new LanguagesApiImpl();
    }

    @Override
    public LanguagesApiImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final LanguagesApiImpl_Factory INSTANCE = new LanguagesApiImpl_Factory();
    }
}
