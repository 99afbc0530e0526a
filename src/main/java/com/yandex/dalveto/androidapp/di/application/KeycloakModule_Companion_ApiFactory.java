/*
 * Does the same job as KeycloakModule_ApiFactory but delegates to KeycloakModule.Companion.api, so
 * the KeycloakApi is built through the companion object's method rather than a static module
 * method. An instance holds seven providers. Its get() resolves each in declaration order and
 * passes the values to the static api method, which throws if the companion returns null. The
 * factory keeps no result, so every get() may yield a new KeycloakApi, together with freshly
 * requested clients, URL factories and converters.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakApi;
import keycloak.KeycloakApi.MagicLinkConverter;
import keycloak.KeycloakApi.SessionTokensConverter;
import keycloak.AppProperties;
import keycloak.HttpClients.BasicHttpClient;
import keycloak.HttpClients.ProxyHttpClient;
import keycloak.HttpUrlFactories.BasicHttpUrlFactory;
import keycloak.HttpUrlFactories.ProxyHttpUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_ApiFactory implements Factory<KeycloakApi> {
  private final Provider<AppProperties> propertiesProvider;

  private final Provider<BasicHttpClient> basicHttpClientProvider;

  private final Provider<BasicHttpUrlFactory> basicHttpUrlFactoryProvider;

  private final Provider<ProxyHttpClient> proxyHttpClientProvider;

  private final Provider<ProxyHttpUrlFactory> proxyHttpUrlFactoryProvider;

  private final Provider<SessionTokensConverter> sessionTokensConverterProvider;

  private final Provider<MagicLinkConverter> magicLinkConverterProvider;

  /**
   * Only stores the providers; none is called until get(). This lets the factory exist before its
   * inputs can be resolved.
   */
  public KeycloakModule_Companion_ApiFactory(Provider<AppProperties> propertiesProvider,
      Provider<BasicHttpClient> basicHttpClientProvider,
      Provider<BasicHttpUrlFactory> basicHttpUrlFactoryProvider,
      Provider<ProxyHttpClient> proxyHttpClientProvider,
      Provider<ProxyHttpUrlFactory> proxyHttpUrlFactoryProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider,
      Provider<MagicLinkConverter> magicLinkConverterProvider) {
    this.propertiesProvider = propertiesProvider;
    this.basicHttpClientProvider = basicHttpClientProvider;
    this.basicHttpUrlFactoryProvider = basicHttpUrlFactoryProvider;
    this.proxyHttpClientProvider = proxyHttpClientProvider;
    this.proxyHttpUrlFactoryProvider = proxyHttpUrlFactoryProvider;
    this.sessionTokensConverterProvider = sessionTokensConverterProvider;
    this.magicLinkConverterProvider = magicLinkConverterProvider;
  }

  @Override
  public KeycloakApi get() {
    // If any provider throws, the ones after it in the list are not called and api is never
    // reached.
    return api(propertiesProvider.get(), basicHttpClientProvider.get(), basicHttpUrlFactoryProvider.get(), proxyHttpClientProvider.get(), proxyHttpUrlFactoryProvider.get(), sessionTokensConverterProvider.get(), magicLinkConverterProvider.get());
  }

  /**
   * Static path for callers that hold resolved values. Each parameter has a distinct type, so a
   * swapped argument fails to compile.
   */
  public static KeycloakApi api(AppProperties properties, BasicHttpClient basicHttpClient,
      BasicHttpUrlFactory basicHttpUrlFactory, ProxyHttpClient proxyHttpClient,
      ProxyHttpUrlFactory proxyHttpUrlFactory, SessionTokensConverter sessionTokensConverter,
      MagicLinkConverter magicLinkConverter) {
    // Arguments must stay in the companion method's parameter order, and a null KeycloakApi from it is
    // rejected.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.api(properties, basicHttpClient, basicHttpUrlFactory, proxyHttpClient, proxyHttpUrlFactory, sessionTokensConverter, magicLinkConverter));
  }

  /**
   * Forwards to the constructor unchanged. Nothing is cached, so two create() calls give two
   * independent factories.
   */
  public static KeycloakModule_Companion_ApiFactory create(
      Provider<AppProperties> propertiesProvider,
      Provider<BasicHttpClient> basicHttpClientProvider,
      Provider<BasicHttpUrlFactory> basicHttpUrlFactoryProvider,
      Provider<ProxyHttpClient> proxyHttpClientProvider,
      Provider<ProxyHttpUrlFactory> proxyHttpUrlFactoryProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider,
      Provider<MagicLinkConverter> magicLinkConverterProvider) {
    return new KeycloakModule_Companion_ApiFactory(propertiesProvider, basicHttpClientProvider, basicHttpUrlFactoryProvider, proxyHttpClientProvider, proxyHttpUrlFactoryProvider, sessionTokensConverterProvider, magicLinkConverterProvider);
  }
}
