/*
 * Supplies a SessionTokensConverter from the static
 * KeycloakModule.repositorySessionTokensConverter(), which takes no inputs.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.SessionTokensRepository.SessionTokensConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_RepositorySessionTokensConverterFactory implements Factory<SessionTokensConverter> {
  @Override
  public SessionTokensConverter get() {
    return repositorySessionTokensConverter();
  }

  /**
   * Always returns the one instance held by InstanceHolder. The holder is initialized on first
   * access, so that instance is created lazily and once.
   */
  public static KeycloakModule_RepositorySessionTokensConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionTokensConverter repositorySessionTokensConverter() {
    // Null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.repositorySessionTokensConverter());
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_RepositorySessionTokensConverterFactory INSTANCE = new KeycloakModule_RepositorySessionTokensConverterFactory();
  }
}
