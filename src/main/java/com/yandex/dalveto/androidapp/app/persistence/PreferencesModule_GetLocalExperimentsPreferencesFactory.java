/*
 * Gives Dagger LocalExperimentsPreferences. Each get call resolves a Context from the provider and
 * passes it to getLocalExperimentsPreferences on the PreferencesModule.INSTANCE singleton.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetLocalExperimentsPreferencesFactory implements Factory<LocalExperimentsPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetLocalExperimentsPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalExperimentsPreferences get() {
    // Each call resolves the Context afresh and asks the module again, because this factory keeps
    // no instance.
    return getLocalExperimentsPreferences(contextProvider.get());
  }

  public static PreferencesModule_GetLocalExperimentsPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetLocalExperimentsPreferencesFactory(contextProvider);
  }

  public static LocalExperimentsPreferences getLocalExperimentsPreferences(Context context) {
    // Calls the module through INSTANCE. checkNotNullFromProvides throws a NullPointerException if
    // the result is null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.getLocalExperimentsPreferences(context));
  }
}
