/*
 * Builds an OkHttpClient for Dagger from a response cache, an SSL socket factory with its X509
 * trust manager, and interceptors for authorization, testing group and user agent. The constructor
 * captures one provider per input. get resolves all six and passes them to the static
 * basicOkHttpClient, which calls ApplicationNetworkModule.basicOkHttpClient and throws if that
 * returns null. How the client is configured from these inputs is decided in the module, not here.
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

public final class ApplicationNetworkModule_BasicOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
    private final Provider<TestingGroupInterceptor> testingGroupInterceptorProvider;
    private final Provider<X509TrustManager> trustManagerProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    /**
     * The SSL socket factory and the trust manager come from separate providers. get reads both in
     * the same call and passes them next to each other, so the module receives the pair together.
     */
    public ApplicationNetworkModule_BasicOkHttpClientFactory(Provider<Cache> provider, Provider<SSLSocketFactory> provider2, Provider<X509TrustManager> provider3, Provider<AuthorizationInterceptor> provider4, Provider<TestingGroupInterceptor> provider5, Provider<UserAgentInterceptor> provider6) {
        this.cacheProvider = provider;
        this.sslSocketFactoryProvider = provider2;
        this.trustManagerProvider = provider3;
        this.authorizationInterceptorProvider = provider4;
        this.testingGroupInterceptorProvider = provider5;
        this.userAgentInterceptorProvider = provider6;
    }

    public static OkHttpClient basicOkHttpClient(Cache cache, SSLSocketFactory sSLSocketFactory, X509TrustManager x509TrustManager, AuthorizationInterceptor authorizationInterceptor, TestingGroupInterceptor testingGroupInterceptor, UserAgentInterceptor userAgentInterceptor) {
        // The module method is called on ApplicationNetworkModule itself rather than through its
        // Companion, which is what separates this factory from the Companion OkHttpClient factory.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.basicOkHttpClient(cache, sSLSocketFactory, x509TrustManager, authorizationInterceptor, testingGroupInterceptor, userAgentInterceptor));
    }

    public static ApplicationNetworkModule_BasicOkHttpClientFactory create(Provider<Cache> provider, Provider<SSLSocketFactory> provider2, Provider<X509TrustManager> provider3, Provider<AuthorizationInterceptor> provider4, Provider<TestingGroupInterceptor> provider5, Provider<UserAgentInterceptor> provider6) {
        return new ApplicationNetworkModule_BasicOkHttpClientFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // zg.Provider
    public OkHttpClient get() {
        // Resolution order is cache, SSL socket factory, trust manager, authorization, testing
        // group, user agent. Each get repeats this order and calls the module anew.
        return basicOkHttpClient(this.cacheProvider.get(), this.sslSocketFactoryProvider.get(), this.trustManagerProvider.get(), this.authorizationInterceptorProvider.get(), this.testingGroupInterceptorProvider.get(), this.userAgentInterceptorProvider.get());
    }
}
