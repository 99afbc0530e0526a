/*
 * Supplies SharedPreferences for a Context by calling the static
 * KeycloakModule.encryptedSharedPreferences. It takes the same input as the Companion-based
 * preferences factory but calls the module directly.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_EncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public KeycloakModule_EncryptedSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched from the provider at call time, and the module method runs again on
    // every get().
    return encryptedSharedPreferences(contextProvider.get());
  }

  public static KeycloakModule_EncryptedSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new KeycloakModule_EncryptedSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences encryptedSharedPreferences(Context context) {
    // A null result from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.encryptedSharedPreferences(context));
  }
}
