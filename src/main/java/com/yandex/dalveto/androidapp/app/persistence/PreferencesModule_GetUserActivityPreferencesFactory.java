/*
 * Supplies UserActivityPreferences to Dagger. get reads a Context from the injected provider on
 * each call and passes it to the static getUserActivityPreferences, which calls the static
 * PreferencesModule.getUserActivityPreferences.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.notificationtracking.data.UserActivityPreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetUserActivityPreferencesFactory
    implements Factory<UserActivityPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetUserActivityPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserActivityPreferences get() {
    return getUserActivityPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetUserActivityPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetUserActivityPreferencesFactory(contextProvider);
  }

  public static UserActivityPreferences getUserActivityPreferences(Context context) {
    // Called statically on PreferencesModule rather than through an instance, so this factory
    // holds only the Context provider.
    UserActivityPreferences userActivityPreferences = PreferencesModule.getUserActivityPreferences(context);
    // The value passes through Preconditions.e before it is returned.
    Preconditions.checkNotNullFromProvides(userActivityPreferences);
    // A null from the module never reaches this return, because the check above throws
    // NullPointerException first.
    return userActivityPreferences;
  }
}
