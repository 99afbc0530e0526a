/*
 * Provides an SSLSocketFactory derived from an X509TrustManager: get reads the trust manager, and
 * sslSocketFactory passes it to ApplicationNetworkModule.Companion.sslSocketFactory, throwing on a
 * null result. The trust manager is the only input, so what the factory produces rests entirely on
 * the module method.
 */
package com.yandex.dalveto.androidapp.di.application;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_Companion_SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private final Provider<X509TrustManager> trustManagerProvider;

    public ApplicationNetworkModule_Companion_SslSocketFactoryFactory(Provider<X509TrustManager> provider) {
        this.trustManagerProvider = provider;
    }

    public static ApplicationNetworkModule_Companion_SslSocketFactoryFactory create(Provider<X509TrustManager> provider) {
        return new ApplicationNetworkModule_Companion_SslSocketFactoryFactory(provider);
    }

    public static SSLSocketFactory sslSocketFactory(X509TrustManager x509TrustManager) {
        return (SSLSocketFactory) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.Companion.sslSocketFactory(x509TrustManager));
    }

    @Override // zg.Provider
    public SSLSocketFactory get() {
        // Each get requests the trust manager again and builds through the module again; nothing
        // is retained between calls.
        return sslSocketFactory(this.trustManagerProvider.get());
    }
}
