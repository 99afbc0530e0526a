/*
 * Builds a NetworkManager for Dagger from a Context and an OkHttpClient via
 * ApplicationNetworkModule.Companion.networkManager. get resolves the context first, then the
 * client, and the static networkManager rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_Companion_NetworkManagerFactory implements Factory<NetworkManager> {
    private final Provider<Context> contextProvider;
    /**
     * This provider is typed only as OkHttpClient, so which client arrives here depends on how the
     * component binds it.
     */
    private final Provider<OkHttpClient> httpClientProvider;

    public ApplicationNetworkModule_Companion_NetworkManagerFactory(Provider<Context> provider, Provider<OkHttpClient> provider2) {
        this.contextProvider = provider;
        this.httpClientProvider = provider2;
    }

    public static ApplicationNetworkModule_Companion_NetworkManagerFactory create(Provider<Context> provider, Provider<OkHttpClient> provider2) {
        return new ApplicationNetworkModule_Companion_NetworkManagerFactory(provider, provider2);
    }

    public static NetworkManager networkManager(Context context, OkHttpClient httpClient) {
        return (NetworkManager) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.Companion.networkManager(context, httpClient));
    }

    @Override // zg.Provider
    public NetworkManager get() {
        // The context is read before the client, so a failing context provider stops the client
        // from being requested at all.
        return networkManager(this.contextProvider.get(), this.httpClientProvider.get());
    }
}
