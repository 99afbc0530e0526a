/*
 * Produces a ProxyHttpClient from the same three inputs the basic client uses: a NetworkManager,
 * an OkHttpClient and an ErrorHandler. They are passed to KeycloakModule.Companion.proxyHttpClient
 * instead. The providers are captured by the constructor or by create() and are read only when
 * get() runs. Each get() pulls fresh values from all three and calls the module again, and this
 * class keeps no client.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpClients.ProxyHttpClient;

import okhttp3.OkHttpClient;

import com.yandex.crowd.core.errors.ErrorHandler;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_ProxyHttpClientFactory implements Factory<ProxyHttpClient> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public KeycloakModule_Companion_ProxyHttpClientFactory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProxyHttpClient get() {
    // Arguments are evaluated left to right: NetworkManager, then OkHttpClient, then ErrorHandler.
    // If an earlier provider throws, the later ones are not queried.
    return proxyHttpClient(networkManagerProvider.get(), httpClientProvider.get(), errorHandlerProvider.get());
  }

  public static KeycloakModule_Companion_ProxyHttpClientFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new KeycloakModule_Companion_ProxyHttpClientFactory(networkManagerProvider, httpClientProvider, errorHandlerProvider);
  }

  public static ProxyHttpClient proxyHttpClient(NetworkManager networkManager,
      OkHttpClient httpClient, ErrorHandler errorHandler) {
    // Rejects a null client from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.proxyHttpClient(networkManager, httpClient, errorHandler));
  }
}
