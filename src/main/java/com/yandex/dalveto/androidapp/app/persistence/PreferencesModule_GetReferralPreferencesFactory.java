/*
 * Builds ReferralPreferences on demand for the Dagger graph. The factory holds only a Context
 * provider and defers both the Context lookup and the module call to get().
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetReferralPreferencesFactory
    implements Factory<ReferralPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetReferralPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read at call time, not at construction, so creating this factory never touches
   * the provider.
   */
  @Override
  public ReferralPreferences get() {
    return getReferralPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetReferralPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetReferralPreferencesFactory(contextProvider);
  }

  /**
   * Wraps the module's static method in Dagger's non-null check for provided values.
   */
  public static ReferralPreferences getReferralPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.getReferralPreferences(context));
  }
}
