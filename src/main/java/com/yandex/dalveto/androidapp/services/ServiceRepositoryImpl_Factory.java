/*
 * Builds ServiceRepositoryImpl from a ServicePreferences provider: get() pulls the preferences and
 * hands them to newInstance, which other code can also call directly with an instance it already
 * holds.
 */
package com.yandex.dalveto.androidapp.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRepositoryImpl_Factory implements Factory {
  private final Provider preferencesProvider;

  public ServiceRepositoryImpl_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ServiceRepositoryImpl get() {
    // The cast assumes the provider yields ServicePreferences.
    return newInstance((ServicePreferences) preferencesProvider.get());
  }

  public static ServiceRepositoryImpl_Factory create(
      Provider preferencesProvider) {
    return new ServiceRepositoryImpl_Factory(preferencesProvider);
  }

  public static ServiceRepositoryImpl newInstance(ServicePreferences preferences) {
    return new ServiceRepositoryImpl(preferences);
  }
}
