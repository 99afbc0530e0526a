/*
 * Creates ObsoleteWorkerDatabasesPreferences for injection by passing the Context its provider
 * returns to PreferencesModule.INSTANCE.provideObsoleteWorkerDatabasesPrefs, with a non-null check
 * on the result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideObsoleteWorkerDatabasesPrefsFactory implements Factory<ObsoleteWorkerDatabasesPreferences> {
  /**
   * Only read inside get(), so the Context is looked up once per call rather than once in total.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideObsoleteWorkerDatabasesPrefsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObsoleteWorkerDatabasesPreferences get() {
    return provideObsoleteWorkerDatabasesPrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvideObsoleteWorkerDatabasesPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideObsoleteWorkerDatabasesPrefsFactory(contextProvider);
  }

  /**
   * Static counterpart to get() for a Context already in hand; it throws if the module returns
   * null.
   */
  public static ObsoleteWorkerDatabasesPreferences provideObsoleteWorkerDatabasesPrefs(
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideObsoleteWorkerDatabasesPrefs(context));
  }
}
