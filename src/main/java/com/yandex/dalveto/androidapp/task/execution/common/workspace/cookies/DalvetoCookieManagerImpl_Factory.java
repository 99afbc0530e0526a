package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies;

import android.webkit.CookieManager;

import sf.Factory;

import zg.Provider2;

/**
 * Builds a new DalvetoCookieManagerImpl on every get(). This class does no caching.
 */
public final class DalvetoCookieManagerImpl_Factory implements Factory {
    private final Provider2 cookieManagerProvider;
    private final Provider2 dalvetoCookiesFactoryProvider;

    public DalvetoCookieManagerImpl_Factory(Provider2 cookieManagerProvider, Provider2 dalvetoCookiesFactoryProvider) {
        this.cookieManagerProvider = cookieManagerProvider;
        this.dalvetoCookiesFactoryProvider = dalvetoCookiesFactoryProvider;
    }

    public static DalvetoCookieManagerImpl_Factory create(Provider2 provider, Provider2 provider2) {
        return new DalvetoCookieManagerImpl_Factory(provider, provider2);
    }

    public static DalvetoCookieManagerImpl newInstance(CookieManager cookieManager, DalvetoCookiesFactory dalvetoCookiesFactory) {
        return new DalvetoCookieManagerImpl(cookieManager, dalvetoCookiesFactory);
    }

    @Override
    public DalvetoCookieManagerImpl get() {
        // Both providers are resolved again on each call, so each instance gets whatever they
        // return at that moment.
        return newInstance((CookieManager) this.cookieManagerProvider.get(), (DalvetoCookiesFactory) this.dalvetoCookiesFactoryProvider.get());
    }
}
