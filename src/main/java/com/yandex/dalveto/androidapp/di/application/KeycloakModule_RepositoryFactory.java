/*
 * Creates the SessionTokensRepository from SharedPreferences and a SessionTokensConverter through
 * the static KeycloakModule.repository. Both inputs stay wrapped in providers until get(), so
 * constructing the factory resolves nothing. Each get() pulls both inputs again and calls the
 * module again.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.SharedPreferences;

import keycloak.SessionTokensRepository;
import keycloak.SessionTokensRepository.SessionTokensConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_RepositoryFactory implements Factory<SessionTokensRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionTokensConverter> sessionTokensConverterProvider;

  public KeycloakModule_RepositoryFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionTokensConverterProvider = sessionTokensConverterProvider;
  }

  @Override
  public SessionTokensRepository get() {
    // The preferences are resolved before the converter, following Java's left-to-right argument
    // evaluation.
    return repository(sharedPreferencesProvider.get(), sessionTokensConverterProvider.get());
  }

  public static KeycloakModule_RepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider) {
    return new KeycloakModule_RepositoryFactory(sharedPreferencesProvider, sessionTokensConverterProvider);
  }

  public static SessionTokensRepository repository(SharedPreferences sharedPreferences,
      SessionTokensConverter sessionTokensConverter) {
    // A null repository from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.repository(sharedPreferences, sessionTokensConverter));
  }
}
