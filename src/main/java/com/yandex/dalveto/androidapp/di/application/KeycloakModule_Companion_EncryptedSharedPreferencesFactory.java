/*
 * Obtains SharedPreferences for a Context through
 * KeycloakModule.Companion.encryptedSharedPreferences. The Context is taken from the stored
 * provider only when get() is called, not when the factory is created.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_EncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public KeycloakModule_Companion_EncryptedSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Every call reads the Context again and runs the module method again. Nothing is cached in
    // this class.
    return encryptedSharedPreferences(contextProvider.get());
  }

  public static KeycloakModule_Companion_EncryptedSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new KeycloakModule_Companion_EncryptedSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences encryptedSharedPreferences(Context context) {
    // Guards the module's result against null by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.encryptedSharedPreferences(context));
  }
}
