/*
 * Supplies UserHappinessPreferences to Dagger by calling
 * PreferencesModule.INSTANCE.getUserHappinessPreferences with a Context obtained from the stored
 * provider on each get().
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.feedback.data.UserHappinessPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetUserHappinessPreferencesFactory implements Factory<UserHappinessPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetUserHappinessPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The factory keeps no state apart from the provider, so repeated calls each make their own
   * module call.
   */
  @Override
  public UserHappinessPreferences get() {
    return getUserHappinessPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetUserHappinessPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetUserHappinessPreferencesFactory(contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of being injected.
   */
  public static UserHappinessPreferences getUserHappinessPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.getUserHappinessPreferences(context));
  }
}
