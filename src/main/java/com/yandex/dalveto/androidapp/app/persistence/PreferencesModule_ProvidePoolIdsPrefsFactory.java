/*
 * Supplies PoolIdsPreferences to the Dagger graph from a Context drawn at each get() from the held
 * provider and passed to PreferencesModule.INSTANCE.providePoolIdsPrefs.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.notifications.geo.data.PoolIdsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePoolIdsPrefsFactory implements Factory<PoolIdsPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvidePoolIdsPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns the module's object directly after the null check; no instance is kept here.
   */
  @Override
  public PoolIdsPreferences get() {
    return providePoolIdsPrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvidePoolIdsPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePoolIdsPrefsFactory(contextProvider);
  }

  /**
   * Callable without the factory given a Context; a null result throws.
   */
  public static PoolIdsPreferences providePoolIdsPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.providePoolIdsPrefs(context));
  }
}
