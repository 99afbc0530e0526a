/*
 * Turns AppProperties into a ProxyHttpUrlFactory through the static
 * KeycloakModule.proxyHttpUrlFactory. The properties are read from the provider only when get()
 * runs.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpUrlFactories.ProxyHttpUrlFactory;
import keycloak.AppProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_ProxyHttpUrlFactoryFactory implements Factory<ProxyHttpUrlFactory> {
  private final Provider<AppProperties> propertiesProvider;

  public KeycloakModule_ProxyHttpUrlFactoryFactory(Provider<AppProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ProxyHttpUrlFactory get() {
    // Each call reads the properties again and calls the module again. Nothing is retained.
    return proxyHttpUrlFactory(propertiesProvider.get());
  }

  public static KeycloakModule_ProxyHttpUrlFactoryFactory create(
      Provider<AppProperties> propertiesProvider) {
    return new KeycloakModule_ProxyHttpUrlFactoryFactory(propertiesProvider);
  }

  public static ProxyHttpUrlFactory proxyHttpUrlFactory(AppProperties properties) {
    // Null from the module method is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.proxyHttpUrlFactory(properties));
  }
}
