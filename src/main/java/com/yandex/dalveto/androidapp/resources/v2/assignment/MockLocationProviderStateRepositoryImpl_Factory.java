/*
 * Creates MockLocationProviderStateRepositoryImpl objects from a Provider of
 * MockLocationProviderStatePreferences. The preferences are fetched from the Provider only when
 * get runs. newInstance builds the repository from preferences already in hand.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockLocationProviderStateRepositoryImpl_Factory implements Factory<MockLocationProviderStateRepositoryImpl> {
  private final Provider<MockLocationProviderStatePreferences> preferencesProvider;

  public MockLocationProviderStateRepositoryImpl_Factory(
      Provider<MockLocationProviderStatePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MockLocationProviderStateRepositoryImpl get() {
    // Each call yields a fresh repository wrapping whatever preferences object the Provider
    // returns at that moment.
    return newInstance(preferencesProvider.get());
  }

  public static MockLocationProviderStateRepositoryImpl_Factory create(
      Provider<MockLocationProviderStatePreferences> preferencesProvider) {
    return new MockLocationProviderStateRepositoryImpl_Factory(preferencesProvider);
  }

  public static MockLocationProviderStateRepositoryImpl newInstance(
      MockLocationProviderStatePreferences preferences) {
    return new MockLocationProviderStateRepositoryImpl(preferences);
  }
}
