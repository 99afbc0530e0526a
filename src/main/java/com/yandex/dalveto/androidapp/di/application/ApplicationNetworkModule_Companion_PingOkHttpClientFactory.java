/*
 * Supplies another OkHttpClient through ApplicationNetworkModule.Companion.pingOkHttpClient, built
 * from only a Cache, an SSLSocketFactory and an X509TrustManager. Unlike the basic client
 * factories, it takes no interceptor providers, so none are passed to the module here. get
 * resolves the three inputs in order, and the static method throws if the module returns null.
 */
package com.yandex.dalveto.androidapp.di.application;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_Companion_PingOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<Cache> cacheProvider;
    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
    private final Provider<X509TrustManager> trustManagerProvider;

    public ApplicationNetworkModule_Companion_PingOkHttpClientFactory(Provider<Cache> provider, Provider<SSLSocketFactory> provider2, Provider<X509TrustManager> provider3) {
        this.cacheProvider = provider;
        this.sslSocketFactoryProvider = provider2;
        this.trustManagerProvider = provider3;
    }

    public static ApplicationNetworkModule_Companion_PingOkHttpClientFactory create(Provider<Cache> provider, Provider<SSLSocketFactory> provider2, Provider<X509TrustManager> provider3) {
        return new ApplicationNetworkModule_Companion_PingOkHttpClientFactory(provider, provider2, provider3);
    }

    public static OkHttpClient pingOkHttpClient(Cache cache, SSLSocketFactory sSLSocketFactory, X509TrustManager x509TrustManager) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.Companion.pingOkHttpClient(cache, sSLSocketFactory, x509TrustManager));
    }

    @Override // zg.Provider
    public OkHttpClient get() {
        // Resolution order is cache, socket factory, trust manager, matching the pingOkHttpClient
        // parameters; a throwing provider stops the later ones from being read.
        return pingOkHttpClient(this.cacheProvider.get(), this.sslSocketFactoryProvider.get(), this.trustManagerProvider.get());
    }
}
