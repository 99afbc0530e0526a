/*
 * Produces a ProxyHttpClient by calling the static KeycloakModule.proxyHttpClient with a
 * NetworkManager, an OkHttpClient and an ErrorHandler. The providers are captured at construction
 * and read only inside get(). Every get() resolves all three again and calls the module again, and
 * this class keeps no client between calls.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpClients.ProxyHttpClient;

import okhttp3.OkHttpClient;

import com.yandex.crowd.core.errors.ErrorHandler;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_ProxyHttpClientFactory implements Factory<ProxyHttpClient> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public KeycloakModule_ProxyHttpClientFactory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProxyHttpClient get() {
    // Evaluation order is NetworkManager, then OkHttpClient, then ErrorHandler. If an earlier
    // provider throws, the later ones are never reached.
    return proxyHttpClient(networkManagerProvider.get(), httpClientProvider.get(), errorHandlerProvider.get());
  }

  public static KeycloakModule_ProxyHttpClientFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new KeycloakModule_ProxyHttpClientFactory(networkManagerProvider, httpClientProvider, errorHandlerProvider);
  }

  public static ProxyHttpClient proxyHttpClient(NetworkManager networkManager,
      OkHttpClient httpClient, ErrorHandler errorHandler) {
    // Rejects a null client from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.proxyHttpClient(networkManager, httpClient, errorHandler));
  }
}
