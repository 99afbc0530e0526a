/*
 * Hands TaskSelectionContextPreferences to the Dagger graph. It reaches the module method through
 * PreferencesModule.INSTANCE rather than a static call, passing the Context its provider yields.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.TaskSelectionContextPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetTaskSelectionContextPreferencesFactory implements Factory<TaskSelectionContextPreferences> {
  /**
   * Stored unresolved; get() asks it for a Context on every call.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetTaskSelectionContextPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskSelectionContextPreferences get() {
    return getTaskSelectionContextPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetTaskSelectionContextPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetTaskSelectionContextPreferencesFactory(contextProvider);
  }

  /**
   * Also callable directly with a Context, bypassing the provider. A null module result throws
   * rather than being returned.
   */
  public static TaskSelectionContextPreferences getTaskSelectionContextPreferences(
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.INSTANCE.getTaskSelectionContextPreferences(context));
  }
}
