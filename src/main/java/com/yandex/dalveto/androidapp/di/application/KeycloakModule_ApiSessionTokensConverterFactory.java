/*
 * Supplies a SessionTokensConverter built by KeycloakModule.apiSessionTokensConverter from a
 * DateTimeProvider. get() fetches the DateTimeProvider afresh on each call, while the static
 * method serves callers that already hold one.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakApi.SessionTokensConverter;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_ApiSessionTokensConverterFactory implements Factory<SessionTokensConverter> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public KeycloakModule_ApiSessionTokensConverterFactory(
      Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * A null converter from the module is rejected with a NullPointerException instead of being
   * returned.
   */
  public static SessionTokensConverter apiSessionTokensConverter(DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.apiSessionTokensConverter(dateTimeProvider));
  }

  public static KeycloakModule_ApiSessionTokensConverterFactory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new KeycloakModule_ApiSessionTokensConverterFactory(dateTimeProvider);
  }

  @Override
  public SessionTokensConverter get() {
    return apiSessionTokensConverter(dateTimeProvider.get());
  }
}
