package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import i.c.e_2;

import k.a.a;

/**
 * Each get() builds a new SslTrustManagerFactory from the current context. Nothing is cached.
 */
public final class SslTrustManagerFactory_Factory implements e_2<SslTrustManagerFactory> {
    private final a<Context> contextProvider;

    public SslTrustManagerFactory_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SslTrustManagerFactory_Factory create(a<Context> contextProvider) {
        return new SslTrustManagerFactory_Factory(contextProvider);
    }

    /**
     * For callers that already hold a Context.
     */
    public static SslTrustManagerFactory newInstance(Context context) {
        return new SslTrustManagerFactory(context);
    }

    @Override
    public SslTrustManagerFactory get() {
        return new SslTrustManagerFactory(this.contextProvider.get());
    }
}
