/*
 * Gives ServicePreferences to Dagger by passing the Context its provider yields to
 * PreferencesModule.INSTANCE.provideServicePrefs and refusing a null result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.services.ServicePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideServicePrefsFactory implements Factory<ServicePreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideServicePrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is queried on each call and never when the factory is constructed.
   */
  @Override
  public ServicePreferences get() {
    return provideServicePrefs(contextProvider.get());
  }

  public static PreferencesModule_ProvideServicePrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideServicePrefsFactory(contextProvider);
  }

  /**
   * Shared by get() and by callers that already hold a Context, so both paths go through the same
   * null check.
   */
  public static ServicePreferences provideServicePrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideServicePrefs(context));
  }
}
