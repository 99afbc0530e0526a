/*
 * Gives Dagger OnboardingPreferences. Each get call takes a Context from the stored provider and
 * passes it to the static PreferencesModule.getOnboardingPreferences method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetOnboardingPreferencesFactory implements Factory<OnboardingPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetOnboardingPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPreferences get() {
    // The factory stores only the Context provider, so each call builds its result through the
    // module again.
    return getOnboardingPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetOnboardingPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetOnboardingPreferencesFactory(contextProvider);
  }

  public static OnboardingPreferences getOnboardingPreferences(Context context) {
    // checkNotNullFromProvides makes a null module result fail at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getOnboardingPreferences(context));
  }
}
