/*
 * Supplies MockLocationProviderStatePreferences to the Dagger graph. get() resolves a Context from
 * the held provider and hands it to
 * PreferencesModule.INSTANCE.provideMockLocationProviderStatePrefs, whose result must be non-null.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStatePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideMockLocationProviderStatePrefsFactory implements Factory<MockLocationProviderStatePreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideMockLocationProviderStatePrefsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is stored between calls, so each one performs its own provider lookup and module call.
   */
  @Override
  public MockLocationProviderStatePreferences get() {
    return provideMockLocationProviderStatePrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvideMockLocationProviderStatePrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideMockLocationProviderStatePrefsFactory(contextProvider);
  }

  /**
   * Direct route for callers that already have a Context. A null module result raises a
   * NullPointerException.
   */
  public static MockLocationProviderStatePreferences provideMockLocationProviderStatePrefs(
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideMockLocationProviderStatePrefs(context));
  }
}
