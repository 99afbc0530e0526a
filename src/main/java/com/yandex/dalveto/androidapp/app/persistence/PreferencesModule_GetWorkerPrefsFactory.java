/*
 * Provides WorkerPrefs by calling the static PreferencesModule.getWorkerPrefs with a Context
 * fetched from the stored provider, failing on a null result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetWorkerPrefsFactory implements Factory<WorkerPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetWorkerPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is consulted on every call and never during construction.
   */
  @Override
  public WorkerPrefs get() {
    return getWorkerPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetWorkerPrefsFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_GetWorkerPrefsFactory(contextProvider);
  }

  /**
   * Entry point for callers that already hold a Context; get() routes through it as well.
   */
  public static WorkerPrefs getWorkerPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(
        PreferencesModule.getWorkerPrefs(context));
  }
}
