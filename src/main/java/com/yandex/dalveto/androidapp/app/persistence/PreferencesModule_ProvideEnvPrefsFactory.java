/*
 * Gives EnvPreferences to the Dagger graph by passing a Context from the stored provider to
 * PreferencesModule.INSTANCE.provideEnvPrefs and rejecting a null result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.env.EnvPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideEnvPrefsFactory implements Factory<EnvPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideEnvPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Runs the provider and the module method anew on each call; the factory keeps no result between
   * calls.
   */
  @Override
  public EnvPreferences get() {
    return provideEnvPrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvideEnvPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideEnvPrefsFactory(contextProvider);
  }

  /**
   * Usable directly with a Context, skipping the provider, while still applying the non-null
   * check.
   */
  public static EnvPreferences provideEnvPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideEnvPrefs(context));
  }
}
