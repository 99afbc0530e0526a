/*
 * Builds KeycloakAuthProviderEntityListParser objects for Dagger, drawing the
 * IdentityProviderParser from an injected Provider at each get() call. create wraps a provider in
 * a new factory, and newInstance is the static path for callers that already hold a parser.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.data;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeycloakAuthProviderEntityListParser_Factory implements Factory<KeycloakAuthProviderEntityListParser> {
  private final Provider<IdentityProviderParser> identityProviderParserProvider;

  public KeycloakAuthProviderEntityListParser_Factory(
      Provider<IdentityProviderParser> identityProviderParserProvider) {
    this.identityProviderParserProvider = identityProviderParserProvider;
  }

  @Override
  public KeycloakAuthProviderEntityListParser get() {
    // Nothing is cached here, so every get() asks the provider again and constructs a fresh parser
    // around its result.
    return newInstance(identityProviderParserProvider.get());
  }

  public static KeycloakAuthProviderEntityListParser_Factory create(
      Provider<IdentityProviderParser> identityProviderParserProvider) {
    return new KeycloakAuthProviderEntityListParser_Factory(identityProviderParserProvider);
  }

  public static KeycloakAuthProviderEntityListParser newInstance(
      IdentityProviderParser identityProviderParser) {
    return new KeycloakAuthProviderEntityListParser(identityProviderParser);
  }
}
