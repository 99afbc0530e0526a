/*
 * Supplies an X509TrustManager, the type that the SSL socket factory and client factories here
 * take as input, built from a Context by ApplicationNetworkModule.Companion.trustManager. get
 * reads the context, and the static trustManager rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_Companion_TrustManagerFactory implements Factory<X509TrustManager> {
    private final Provider<Context> contextProvider;

    public ApplicationNetworkModule_Companion_TrustManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ApplicationNetworkModule_Companion_TrustManagerFactory create(Provider<Context> provider) {
        return new ApplicationNetworkModule_Companion_TrustManagerFactory(provider);
    }

    public static X509TrustManager trustManager(Context context) {
        return (X509TrustManager) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.Companion.trustManager(context));
    }

    @Override // zg.Provider
    public X509TrustManager get() {
        // Nothing here catches exceptions, so a failure inside the context provider or the module
        // call surfaces from get.
        return trustManager(this.contextProvider.get());
    }
}
