/*
 * Dagger factory for SslTrustManagerFactory, whose only dependency is a Context; get reads the
 * Context provider on each call and returns a new instance, while newInstance builds one from a
 * Context passed in directly.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SslTrustManagerFactory_Factory implements Factory<SslTrustManagerFactory> {
    private final Provider<Context> contextProvider;

    public SslTrustManagerFactory_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SslTrustManagerFactory_Factory create(Provider<Context> contextProvider) {
        return new SslTrustManagerFactory_Factory(contextProvider);
    }

    public static SslTrustManagerFactory newInstance(Context context) {
        return new SslTrustManagerFactory(context);
    }

    @Override
    public SslTrustManagerFactory get() {
        return new SslTrustManagerFactory(this.contextProvider.get());
    }
}
