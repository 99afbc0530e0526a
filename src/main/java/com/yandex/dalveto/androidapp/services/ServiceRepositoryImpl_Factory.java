package com.yandex.dalveto.androidapp.services;

import sf.e_2;

import zg.a_2;

public final class ServiceRepositoryImpl_Factory implements e_2 {
  private final a_2 preferencesProvider;

  public ServiceRepositoryImpl_Factory(a_2 preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ServiceRepositoryImpl get() {
    // Each get() reads the preferences dependency again and builds a new ServiceRepositoryImpl.
    return newInstance((ServicePreferences) preferencesProvider.get());
  }

  public static ServiceRepositoryImpl_Factory create(
      a_2 preferencesProvider) {
    return new ServiceRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Static so the repository can be built from a ServicePreferences directly, without a factory.
   */
  public static ServiceRepositoryImpl newInstance(ServicePreferences preferences) {
    return new ServiceRepositoryImpl(preferences);
  }
}
