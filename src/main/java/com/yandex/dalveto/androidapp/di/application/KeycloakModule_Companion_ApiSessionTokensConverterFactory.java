/*
 * Wraps KeycloakModule.Companion.apiSessionTokensConverter so the graph can build a
 * SessionTokensConverter from a DateTimeProvider. get() pulls the DateTimeProvider on each call
 * and delegates to the static method, which refuses a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import keycloak.KeycloakApi.SessionTokensConverter;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_ApiSessionTokensConverterFactory implements Factory<SessionTokensConverter> {
  /**
   * The field name lacks the Provider suffix the other fields carry, but it holds a Provider and
   * not a DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public KeycloakModule_Companion_ApiSessionTokensConverterFactory(
      Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public SessionTokensConverter get() {
    return apiSessionTokensConverter(dateTimeProvider.get());
  }

  public static SessionTokensConverter apiSessionTokensConverter(DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.apiSessionTokensConverter(dateTimeProvider));
  }

  public static KeycloakModule_Companion_ApiSessionTokensConverterFactory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new KeycloakModule_Companion_ApiSessionTokensConverterFactory(dateTimeProvider);
  }
}
