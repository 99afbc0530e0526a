/*
 * Builds a NetworkManager from a Context and an OkHttpClient by calling
 * ApplicationNetworkModule.networkManager directly, whereas the Companion variant goes through
 * ApplicationNetworkModule.Companion. Both inputs come from stored providers, and the static
 * networkManager throws if the module yields null.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_NetworkManagerFactory implements Factory<NetworkManager> {
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> httpClientProvider;

    public ApplicationNetworkModule_NetworkManagerFactory(Provider<Context> provider, Provider<OkHttpClient> provider2) {
        this.contextProvider = provider;
        this.httpClientProvider = provider2;
    }

    public static ApplicationNetworkModule_NetworkManagerFactory create(Provider<Context> provider, Provider<OkHttpClient> provider2) {
        return new ApplicationNetworkModule_NetworkManagerFactory(provider, provider2);
    }

    public static NetworkManager networkManager(Context context, OkHttpClient httpClient) {
        return (NetworkManager) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.networkManager(context, httpClient));
    }

    @Override // zg.Provider
    public NetworkManager get() {
        // The context is resolved before the HTTP client, and neither value is retained, so each
        // get yields whatever the module returns for that call.
        return networkManager(this.contextProvider.get(), this.httpClientProvider.get());
    }
}
