/*
 * Wires an OkHttpClient the same way as the non-Companion client factory, except that
 * ApplicationNetworkModule.Companion.basicOkHttpClient builds the client. It collects providers
 * for a Cache, an SSLSocketFactory, an X509TrustManager and the authorization, testing group and
 * user agent interceptors. get resolves all of them and feeds them by position to the static
 * basicOkHttpClient. A null client from the Companion method never reaches injection sites,
 * because the check throws first.
 */
package com.yandex.dalveto.androidapp.di.application;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.network.interceptors.TestingGroupInterceptor;
import com.yandex.dalveto.androidapp.network.interceptors.UserAgentInterceptor;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import authorization.AuthorizationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_Companion_BasicOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
    private final Provider<TestingGroupInterceptor> testingGroupInterceptorProvider;
    private final Provider<X509TrustManager> trustManagerProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    /**
     * Providers are held unresolved, so constructing the factory creates none of the six inputs;
     * each is requested only when get runs.
     */
    public ApplicationNetworkModule_Companion_BasicOkHttpClientFactory(Provider<Cache> provider, Provider<SSLSocketFactory> provider2, Provider<X509TrustManager> provider3, Provider<AuthorizationInterceptor> provider4, Provider<TestingGroupInterceptor> provider5, Provider<UserAgentInterceptor> provider6) {
        this.cacheProvider = provider;
        this.sslSocketFactoryProvider = provider2;
        this.trustManagerProvider = provider3;
        this.authorizationInterceptorProvider = provider4;
        this.testingGroupInterceptorProvider = provider5;
        this.userAgentInterceptorProvider = provider6;
    }

    /**
     * This static entry builds a client from plain values. The result passes through
     * Preconditions.checkNotNullFromProvides and is cast to OkHttpClient.
     */
    public static OkHttpClient basicOkHttpClient(Cache cache, SSLSocketFactory sSLSocketFactory, X509TrustManager x509TrustManager, AuthorizationInterceptor authorizationInterceptor, TestingGroupInterceptor testingGroupInterceptor, UserAgentInterceptor userAgentInterceptor) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.Companion.basicOkHttpClient(cache, sSLSocketFactory, x509TrustManager, authorizationInterceptor, testingGroupInterceptor, userAgentInterceptor));
    }

    /**
     * create only forwards to the constructor with the same parameter order and adds no checks, so
     * a null provider passed here fails later, when get dereferences it.
     */
    public static ApplicationNetworkModule_Companion_BasicOkHttpClientFactory create(Provider<Cache> provider, Provider<SSLSocketFactory> provider2, Provider<X509TrustManager> provider3, Provider<AuthorizationInterceptor> provider4, Provider<TestingGroupInterceptor> provider5, Provider<UserAgentInterceptor> provider6) {
        return new ApplicationNetworkModule_Companion_BasicOkHttpClientFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // zg.Provider
    public OkHttpClient get() {
        // Providers are dereferenced left to right; an exception from any of them aborts the call
        // before the Companion method runs.
        return basicOkHttpClient(this.cacheProvider.get(), this.sslSocketFactoryProvider.get(), this.trustManagerProvider.get(), this.authorizationInterceptorProvider.get(), this.testingGroupInterceptorProvider.get(), this.userAgentInterceptorProvider.get());
    }
}
