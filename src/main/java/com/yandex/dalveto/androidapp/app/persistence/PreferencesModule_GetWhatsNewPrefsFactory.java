/*
 * Gives WhatsNewPrefs to the Dagger graph, resolving a Context from its provider at each get() and
 * passing it to PreferencesModule.INSTANCE.getWhatsNewPrefs.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetWhatsNewPrefsFactory implements Factory<WhatsNewPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetWhatsNewPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns whatever the module builds for this Context; the factory keeps no copy of it.
   */
  @Override
  public WhatsNewPrefs get() {
    return getWhatsNewPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetWhatsNewPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetWhatsNewPrefsFactory(contextProvider);
  }

  /**
   * Rejects a null module result with a NullPointerException.
   */
  public static WhatsNewPrefs getWhatsNewPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.getWhatsNewPrefs(context));
  }
}
