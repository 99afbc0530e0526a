/*
 * Supplies AvailableTasksTabsPreferences through Dagger. create() or the constructor stores a
 * Context provider, and get() resolves it and delegates to
 * PreferencesModule.INSTANCE.provideAvailableTasksTabsPreferences.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAvailableTasksTabsPreferencesFactory implements Factory<AvailableTasksTabsPreferences> {
  /**
   * Never read during construction; only get() calls it.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideAvailableTasksTabsPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A fresh Context lookup and module call happen on each invocation.
   */
  @Override
  public AvailableTasksTabsPreferences get() {
    return provideAvailableTasksTabsPreferences(contextProvider.get());
  }

  public static PreferencesModule_ProvideAvailableTasksTabsPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideAvailableTasksTabsPreferencesFactory(contextProvider);
  }

  /**
   * Static path for callers with a Context in hand. A null from the module is rejected with a
   * NullPointerException.
   */
  public static AvailableTasksTabsPreferences provideAvailableTasksTabsPreferences(
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.provideAvailableTasksTabsPreferences(context));
  }
}
