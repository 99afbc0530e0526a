/*
 * Builds the BasicHttpClient that KeycloakModule_ApiFactory takes as an input, combining a
 * NetworkManager, an OkHttpClient and an ErrorHandler through KeycloakModule.basicHttpClient. The
 * OkHttpClient comes from whatever provider is passed in for that type; nothing in this class ties
 * it to the ping client. get() resolves the three providers in order on every call.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpClients.BasicHttpClient;

import okhttp3.OkHttpClient;

import com.yandex.crowd.core.errors.ErrorHandler;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_BasicHttpClientFactory implements Factory<BasicHttpClient> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public KeycloakModule_BasicHttpClientFactory(Provider<NetworkManager> networkManagerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * The parameter order must match the module method. A null result throws here instead of
   * reaching the API factory.
   */
  public static BasicHttpClient basicHttpClient(NetworkManager networkManager, OkHttpClient httpClient,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.basicHttpClient(networkManager, httpClient, errorHandler));
  }

  public static KeycloakModule_BasicHttpClientFactory create(
      Provider<NetworkManager> networkManagerProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new KeycloakModule_BasicHttpClientFactory(networkManagerProvider, httpClientProvider, errorHandlerProvider);
  }

  @Override
  public BasicHttpClient get() {
    // The network manager is obtained first, then the HTTP client, then the error handler.
    return basicHttpClient(networkManagerProvider.get(), httpClientProvider.get(), errorHandlerProvider.get());
  }
}
