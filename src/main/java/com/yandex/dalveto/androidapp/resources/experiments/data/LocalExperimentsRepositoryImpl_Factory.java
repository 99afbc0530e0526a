/*
 * Dagger factory for LocalExperimentsRepositoryImpl: each get() takes a
 * LocalExperimentsPreferences from the stored provider and wraps it in a new repository.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalExperimentsRepositoryImpl_Factory implements Factory {
  private final Provider prefsProvider;

  public LocalExperimentsRepositoryImpl_Factory(
      Provider prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocalExperimentsRepositoryImpl get() {
    // Provider is raw here, so a wrong binding fails at this cast as a ClassCastException rather
    // than at compile time.
    return newInstance((LocalExperimentsPreferences) prefsProvider.get());
  }

  public static LocalExperimentsRepositoryImpl_Factory create(
      Provider prefsProvider) {
    return new LocalExperimentsRepositoryImpl_Factory(prefsProvider);
  }

  public static LocalExperimentsRepositoryImpl newInstance(LocalExperimentsPreferences prefs) {
    return new LocalExperimentsRepositoryImpl(prefs);
  }
}
