/*
 * Builds KeycloakAuthProvidersLoader objects for Dagger from a provider of
 * KeycloakAuthProviderEntityListParser; get() pulls the parser and then delegates to newInstance.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeycloakAuthProvidersLoader_Factory implements Factory<KeycloakAuthProvidersLoader> {
  private final Provider<KeycloakAuthProviderEntityListParser> parserProvider;

  public KeycloakAuthProvidersLoader_Factory(
      Provider<KeycloakAuthProviderEntityListParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public KeycloakAuthProvidersLoader get() {
    // Each call yields a new loader, and whether the parser is shared depends only on what
    // parserProvider returns.
    return newInstance(parserProvider.get());
  }

  public static KeycloakAuthProvidersLoader_Factory create(
      Provider<KeycloakAuthProviderEntityListParser> parserProvider) {
    return new KeycloakAuthProvidersLoader_Factory(parserProvider);
  }

  public static KeycloakAuthProvidersLoader newInstance(
      KeycloakAuthProviderEntityListParser parser) {
    return new KeycloakAuthProvidersLoader(parser);
  }
}
