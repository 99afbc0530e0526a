/*
 * Dagger-style factory for DalvetoCookieManagerImpl that keeps providers for the WebView
 * CookieManager and for DalvetoCookiesFactory. Each get() reads both providers and builds a new
 * manager, so nothing is cached here.
 */
package com.yandex.dalveto.androidapp.workspace.cookies;

import android.webkit.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DalvetoCookieManagerImpl_Factory implements Factory<DalvetoCookieManagerImpl> {

    private final Provider<CookieManager> cookieManagerProvider;
    private final Provider<DalvetoCookiesFactory> dalvetoCookiesFactoryProvider;

    @Override
    public DalvetoCookieManagerImpl get() {
        // Calls get() on both providers every time, so whether an instance is shared depends on
        // the providers' scoping.
        return newInstance(this.cookieManagerProvider.get(), this.dalvetoCookiesFactoryProvider.get());
    }

    public DalvetoCookieManagerImpl_Factory(Provider<CookieManager> cookieManagerProvider, Provider<DalvetoCookiesFactory> dalvetoCookiesFactoryProvider) {
        this.cookieManagerProvider = cookieManagerProvider;
        this.dalvetoCookiesFactoryProvider = dalvetoCookiesFactoryProvider;
    }

    public static DalvetoCookieManagerImpl_Factory create(Provider<CookieManager> cookieManagerProvider, Provider<DalvetoCookiesFactory> dalvetoCookiesFactoryProvider) {
        return new DalvetoCookieManagerImpl_Factory(cookieManagerProvider, dalvetoCookiesFactoryProvider);
    }

    /**
     * Plain construction, callable without providers when the dependencies are already at hand.
     */
    public static DalvetoCookieManagerImpl newInstance(CookieManager cookieManager, DalvetoCookiesFactory dalvetoCookiesFactory) {
        return new DalvetoCookieManagerImpl(cookieManager, dalvetoCookiesFactory);
    }
}
