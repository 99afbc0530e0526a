/*
 * Connects the dependency graph to KeycloakModule.api. An instance built by create() stores seven
 * providers. Its get() resolves them left to right and hands the values to the static api method,
 * which guards against a null result.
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

/**
 * Assembles KeycloakApi from the properties, the basic and proxy client and URL factory pairs, and the two
 * converters. Every get() pulls all seven dependencies again, so any sharing between them is
 * decided by their providers.
 */
public final class KeycloakModule_ApiFactory implements Factory<KeycloakApi> {
  private final Provider<AppProperties> propertiesProvider;

  private final Provider<BasicHttpClient> basicHttpClientProvider;

  private final Provider<BasicHttpUrlFactory> basicHttpUrlFactoryProvider;

  private final Provider<ProxyHttpClient> proxyHttpClientProvider;

  private final Provider<ProxyHttpUrlFactory> proxyHttpUrlFactoryProvider;

  private final Provider<SessionTokensConverter> sessionTokensConverterProvider;

  private final Provider<MagicLinkConverter> magicLinkConverterProvider;

  /**
   * Only stores the providers; none is called until get(), so constructing this factory resolves
   * nothing.
   */
  public KeycloakModule_ApiFactory(Provider<AppProperties> propertiesProvider,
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

  /**
   * Static entry for callers holding all seven resolved values. Each parameter has its own type,
   * so a swapped argument fails to compile rather than miswiring. A null KeycloakApi from the
   * module becomes a NullPointerException here.
   */
  public static KeycloakApi api(AppProperties properties, BasicHttpClient basicHttpClient,
      BasicHttpUrlFactory basicHttpUrlFactory, ProxyHttpClient proxyHttpClient,
      ProxyHttpUrlFactory proxyHttpUrlFactory,
      SessionTokensConverter sessionTokensConverter,
      MagicLinkConverter magicLinkConverter) {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.api(properties, basicHttpClient, basicHttpUrlFactory, proxyHttpClient, proxyHttpUrlFactory, sessionTokensConverter, magicLinkConverter));
  }

  /**
   * Forwards to the constructor with the same providers in the same order. Nothing is shared
   * between instances, so two create() calls give two independent factories.
   */
  public static KeycloakModule_ApiFactory create(Provider<AppProperties> propertiesProvider,
      Provider<BasicHttpClient> basicHttpClientProvider,
      Provider<BasicHttpUrlFactory> basicHttpUrlFactoryProvider,
      Provider<ProxyHttpClient> proxyHttpClientProvider,
      Provider<ProxyHttpUrlFactory> proxyHttpUrlFactoryProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider,
      Provider<MagicLinkConverter> magicLinkConverterProvider) {
    return new KeycloakModule_ApiFactory(propertiesProvider, basicHttpClientProvider, basicHttpUrlFactoryProvider, proxyHttpClientProvider, proxyHttpUrlFactoryProvider, sessionTokensConverterProvider, magicLinkConverterProvider);
  }

  @Override
  public KeycloakApi get() {
    // Providers run in argument order, properties first and the magic link converter last. If one
    // throws, the later ones are never called and no KeycloakApi is built.
    return api(propertiesProvider.get(), basicHttpClientProvider.get(), basicHttpUrlFactoryProvider.get(), proxyHttpClientProvider.get(), proxyHttpUrlFactoryProvider.get(), sessionTokensConverterProvider.get(), magicLinkConverterProvider.get());
  }
}
