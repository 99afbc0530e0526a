/*
 * Builds a BasicHttpClient by passing a NetworkManager, an OkHttpClient and an ErrorHandler to
 * KeycloakModule.Companion.basicHttpClient. The constructor and create() only store the three
 * providers. Each one is first read inside get(), so nothing is resolved when the factory is
 * built. Every get() resolves all three again and runs the module method again, and this class
 * caches nothing.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpClients.BasicHttpClient;

import okhttp3.OkHttpClient;

import com.yandex.crowd.core.errors.ErrorHandler;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_BasicHttpClientFactory implements Factory<BasicHttpClient> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public KeycloakModule_Companion_BasicHttpClientFactory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BasicHttpClient get() {
    // Java evaluates arguments left to right, so the NetworkManager provider is queried first,
    // then the OkHttpClient, then the ErrorHandler. An exception from one of them means the later
    // ones are never called.
    return basicHttpClient(networkManagerProvider.get(), httpClientProvider.get(), errorHandlerProvider.get());
  }

  public static KeycloakModule_Companion_BasicHttpClientFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new KeycloakModule_Companion_BasicHttpClientFactory(networkManagerProvider, httpClientProvider, errorHandlerProvider);
  }

  public static BasicHttpClient basicHttpClient(NetworkManager networkManager,
      OkHttpClient httpClient, ErrorHandler errorHandler) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.basicHttpClient(networkManager, httpClient, errorHandler));
  }
}
