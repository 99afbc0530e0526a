/*
 * Derives the BasicHttpUrlFactory from AppProperties through KeycloakModule.basicHttpUrlFactory.
 * KeycloakModule_ApiFactory takes both this result and the same AppProperties type, so the two
 * share one properties object only when that provider returns a shared instance.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.AppProperties;
import keycloak.HttpUrlFactories.BasicHttpUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_BasicHttpUrlFactoryFactory implements Factory<BasicHttpUrlFactory> {
  private final Provider<AppProperties> propertiesProvider;

  public KeycloakModule_BasicHttpUrlFactoryFactory(Provider<AppProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  public static BasicHttpUrlFactory basicHttpUrlFactory(AppProperties properties) {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.basicHttpUrlFactory(properties));
  }

  public static KeycloakModule_BasicHttpUrlFactoryFactory create(
      Provider<AppProperties> propertiesProvider) {
    return new KeycloakModule_BasicHttpUrlFactoryFactory(propertiesProvider);
  }

  @Override
  public BasicHttpUrlFactory get() {
    // The properties are requested from the provider on each call, not cached.
    return basicHttpUrlFactory(propertiesProvider.get());
  }
}
