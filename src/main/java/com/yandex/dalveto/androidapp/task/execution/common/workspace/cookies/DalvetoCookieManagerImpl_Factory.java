/*
 * Supplies DalvetoCookieManagerImpl instances by pulling a CookieManager and a
 * DalvetoCookiesFactory from two providers and passing them to the constructor. create builds the
 * factory from providers in that order, and newInstance is the direct path when both dependencies
 * are already in hand.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies;

import android.webkit.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DalvetoCookieManagerImpl on every get(). This class does no caching.
 */
public final class DalvetoCookieManagerImpl_Factory implements Factory {
    private final Provider cookieManagerProvider;
    private final Provider dalvetoCookiesFactoryProvider;

    public DalvetoCookieManagerImpl_Factory(Provider cookieManagerProvider, Provider dalvetoCookiesFactoryProvider) {
        this.cookieManagerProvider = cookieManagerProvider;
        this.dalvetoCookiesFactoryProvider = dalvetoCookiesFactoryProvider;
    }

    public static DalvetoCookieManagerImpl_Factory create(Provider provider, Provider provider2) {
        return new DalvetoCookieManagerImpl_Factory(provider, provider2);
    }

    public static DalvetoCookieManagerImpl newInstance(CookieManager cookieManager, DalvetoCookiesFactory dalvetoCookiesFactory) {
        return new DalvetoCookieManagerImpl(cookieManager, dalvetoCookiesFactory);
    }

    @Override
    public DalvetoCookieManagerImpl get() {
        // The casts assume the first provider yields a CookieManager and the second a
        // DalvetoCookiesFactory; a provider of another type fails here with ClassCastException.
        return newInstance((CookieManager) this.cookieManagerProvider.get(), (DalvetoCookiesFactory) this.dalvetoCookiesFactoryProvider.get());
    }
}
