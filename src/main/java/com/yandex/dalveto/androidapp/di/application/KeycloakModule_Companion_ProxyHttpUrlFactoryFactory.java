/*
 * Turns AppProperties into a ProxyHttpUrlFactory through
 * KeycloakModule.Companion.proxyHttpUrlFactory. The properties come from the stored provider only
 * at get() time.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpUrlFactories.ProxyHttpUrlFactory;
import keycloak.AppProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_ProxyHttpUrlFactoryFactory implements Factory<ProxyHttpUrlFactory> {
  private final Provider<AppProperties> propertiesProvider;

  public KeycloakModule_Companion_ProxyHttpUrlFactoryFactory(
      Provider<AppProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ProxyHttpUrlFactory get() {
    // Each invocation reads the properties again and calls the module again. No URL factory is
    // retained.
    return proxyHttpUrlFactory(propertiesProvider.get());
  }

  public static KeycloakModule_Companion_ProxyHttpUrlFactoryFactory create(
      Provider<AppProperties> propertiesProvider) {
    return new KeycloakModule_Companion_ProxyHttpUrlFactoryFactory(propertiesProvider);
  }

  public static ProxyHttpUrlFactory proxyHttpUrlFactory(AppProperties properties) {
    // Null from the module method is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.proxyHttpUrlFactory(properties));
  }
}
