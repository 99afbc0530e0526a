/*
 * Turns AppProperties into a BasicHttpUrlFactory through
 * KeycloakModule.Companion.basicHttpUrlFactory. The properties provider is stored at construction
 * and read only when get() runs.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.HttpUrlFactories.BasicHttpUrlFactory;
import keycloak.AppProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_BasicHttpUrlFactoryFactory implements Factory<BasicHttpUrlFactory> {
  private final Provider<AppProperties> propertiesProvider;

  public KeycloakModule_Companion_BasicHttpUrlFactoryFactory(
      Provider<AppProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public BasicHttpUrlFactory get() {
    // Each call looks up the properties again and calls the module method again, because this
    // class keeps no built URL factory.
    return basicHttpUrlFactory(propertiesProvider.get());
  }

  public static KeycloakModule_Companion_BasicHttpUrlFactoryFactory create(
      Provider<AppProperties> propertiesProvider) {
    return new KeycloakModule_Companion_BasicHttpUrlFactoryFactory(propertiesProvider);
  }

  public static BasicHttpUrlFactory basicHttpUrlFactory(AppProperties properties) {
    // If the module method returns null, a NullPointerException is thrown rather than null being
    // returned.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.basicHttpUrlFactory(properties));
  }
}
