/*
 * Supplies a SessionTokensConverter from
 * KeycloakModule.Companion.repositorySessionTokensConverter(), which takes no inputs.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.SessionTokensRepository.SessionTokensConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakModule_Companion_RepositorySessionTokensConverterFactory implements Factory<SessionTokensConverter> {
  @Override
  public SessionTokensConverter get() {
    return repositorySessionTokensConverter();
  }

  /**
   * Returns the same factory instance on every call. InstanceHolder is initialized on its first
   * access, so the instance is created lazily and, by JVM class initialization rules, only once.
   */
  public static KeycloakModule_Companion_RepositorySessionTokensConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionTokensConverter repositorySessionTokensConverter() {
    // Null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.repositorySessionTokensConverter());
  }

  private static final class InstanceHolder {
    private static final KeycloakModule_Companion_RepositorySessionTokensConverterFactory INSTANCE = new KeycloakModule_Companion_RepositorySessionTokensConverterFactory();
  }
}
