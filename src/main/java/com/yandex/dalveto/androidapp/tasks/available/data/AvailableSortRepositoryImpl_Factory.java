/*
 * A Dagger factory for AvailableSortRepositoryImpl, which has a single preferences dependency. get
 * asks the provider for its value and builds a new repository with it on each call. create wraps a
 * provider into a factory, and newInstance builds the repository from a ready preferences object.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableSortPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableSortRepositoryImpl_Factory implements Factory<AvailableSortRepositoryImpl> {
  private final Provider<AvailableSortPreferences> prefsProvider;

  public AvailableSortRepositoryImpl_Factory(Provider<AvailableSortPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AvailableSortRepositoryImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static AvailableSortRepositoryImpl_Factory create(
      Provider<AvailableSortPreferences> prefsProvider) {
    return new AvailableSortRepositoryImpl_Factory(prefsProvider);
  }

  public static AvailableSortRepositoryImpl newInstance(AvailableSortPreferences prefs) {
    return new AvailableSortRepositoryImpl(prefs);
  }
}
