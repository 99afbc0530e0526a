/*
 * Creates the SessionTokensRepository from a SharedPreferences store and a SessionTokensConverter
 * through KeycloakModule.Companion.repository. Both dependencies are held as providers and are
 * pulled only inside get(), so building this factory touches neither. Each get() pulls them again
 * and calls the module again.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.SharedPreferences;

import keycloak.SessionTokensRepository;
import keycloak.SessionTokensRepository.SessionTokensConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_RepositoryFactory implements Factory<SessionTokensRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionTokensConverter> sessionTokensConverterProvider;

  public KeycloakModule_Companion_RepositoryFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionTokensConverterProvider = sessionTokensConverterProvider;
  }

  @Override
  public SessionTokensRepository get() {
    // The preferences provider is read before the converter provider, because Java evaluates
    // arguments left to right.
    return repository(sharedPreferencesProvider.get(), sessionTokensConverterProvider.get());
  }

  public static KeycloakModule_Companion_RepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionTokensConverter> sessionTokensConverterProvider) {
    return new KeycloakModule_Companion_RepositoryFactory(sharedPreferencesProvider, sessionTokensConverterProvider);
  }

  public static SessionTokensRepository repository(SharedPreferences sharedPreferences,
      SessionTokensConverter sessionTokensConverter) {
    // A null repository from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.repository(sharedPreferences, sessionTokensConverter));
  }
}
