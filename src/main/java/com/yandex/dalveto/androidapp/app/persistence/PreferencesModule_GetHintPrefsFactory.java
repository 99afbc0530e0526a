/*
 * Produces HintPreferences for Dagger. Each get call takes a Context from the stored provider and
 * passes it to the static PreferencesModule.getHintPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetHintPrefsFactory implements Factory<HintPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetHintPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HintPreferences get() {
    // No caching happens here, so each call reaches the module again.
    return getHintPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetHintPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_GetHintPrefsFactory(contextProvider);
  }

  public static HintPreferences getHintPrefs(Context context) {
    // A null module result is turned into a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getHintPrefs(context));
  }
}
