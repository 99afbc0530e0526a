/*
 * Supplies RatingGatherPrefs to the Dagger graph. It passes a Context drawn from the stored
 * provider to PreferencesModule.getRatingGatherPrefs and rejects a null result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetRatingGatherPrefsFactory implements Factory<RatingGatherPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetRatingGatherPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so each call fetches a fresh Context and runs the module method again.
   */
  @Override
  public RatingGatherPrefs get() {
    return getRatingGatherPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetRatingGatherPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetRatingGatherPrefsFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can skip the provider. A null from the module throws here.
   */
  public static RatingGatherPrefs getRatingGatherPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.getRatingGatherPrefs(context));
  }
}
