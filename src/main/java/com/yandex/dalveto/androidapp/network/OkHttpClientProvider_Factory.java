/*
 * Dagger factory for OkHttpClientProvider that takes four Providers, in the same order as the
 * provider's constructor. Each call to get reads all four and constructs a new
 * OkHttpClientProvider, which in turn builds a new OkHttpClient. Whether the app holds only one of
 * them depends on the scope Dagger places around this factory. newInstance does the same
 * construction from values passed in directly, without providers.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.security.KeyManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<KeyManagerProvider> keyManagerProvider;
    private final Provider<LocalConfigRepository> localConfigRepositoryProvider;
    private final Provider<SslTrustManagerFactory> sslTrustManagerFactoryProvider;

    public OkHttpClientProvider_Factory(Provider<KeyManagerProvider> keyManagerProvider, Provider<SslTrustManagerFactory> sslTrustManagerFactoryProvider, Provider<Context> contextProvider, Provider<LocalConfigRepository> localConfigRepositoryProvider) {
        this.keyManagerProvider = keyManagerProvider;
        this.sslTrustManagerFactoryProvider = sslTrustManagerFactoryProvider;
        this.contextProvider = contextProvider;
        this.localConfigRepositoryProvider = localConfigRepositoryProvider;
    }

    public static OkHttpClientProvider_Factory create(Provider<KeyManagerProvider> keyManagerProvider, Provider<SslTrustManagerFactory> sslTrustManagerFactoryProvider, Provider<Context> contextProvider, Provider<LocalConfigRepository> localConfigRepositoryProvider) {
        return new OkHttpClientProvider_Factory(keyManagerProvider, sslTrustManagerFactoryProvider, contextProvider, localConfigRepositoryProvider);
    }

    public static OkHttpClientProvider newInstance(KeyManagerProvider keyManagerProvider, SslTrustManagerFactory sslTrustManagerFactory, Context context, LocalConfigRepository localConfigRepository) {
        return new OkHttpClientProvider(keyManagerProvider, sslTrustManagerFactory, context, localConfigRepository);
    }

    @Override
    public OkHttpClientProvider get() {
        // The providers are read here, when get is called, and not in the constructor, so the
        // factory can exist before its dependencies can be supplied.
        return new OkHttpClientProvider(this.keyManagerProvider.get(), this.sslTrustManagerFactoryProvider.get(), this.contextProvider.get(), this.localConfigRepositoryProvider.get());
    }
}
