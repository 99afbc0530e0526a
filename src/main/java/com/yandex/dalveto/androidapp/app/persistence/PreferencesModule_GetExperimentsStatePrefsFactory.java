/*
 * Supplies ExperimentsStatePreferences to Dagger by delegating to the PreferencesModule singleton.
 * get fetches a Context from the injected provider on every call and hands it to the static
 * getExperimentsStatePrefs, which can also be called directly.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsStatePreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetExperimentsStatePrefsFactory
    implements Factory<ExperimentsStatePreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetExperimentsStatePrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentsStatePreferences get() {
    return getExperimentsStatePrefs(contextProvider.get());
  }

  public static PreferencesModule_GetExperimentsStatePrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetExperimentsStatePrefsFactory(contextProvider);
  }

  public static ExperimentsStatePreferences getExperimentsStatePrefs(Context context) {
    // Goes through PreferencesModule.INSTANCE, so this factory stores no module object, unlike the
    // SharedDatabaseModule factories.
    ExperimentsStatePreferences experimentsStatePrefs = PreferencesModule.INSTANCE.getExperimentsStatePrefs(context);
    // The value passes through Preconditions.e before it is returned. Keep this step between creation and
    // return.
    Preconditions.checkNotNullFromProvides(experimentsStatePrefs);
    // Reaching this line means the module result was non-null. A null result makes the check above
    // throw NullPointerException instead.
    return experimentsStatePrefs;
  }
}
