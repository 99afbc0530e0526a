/*
 * Supplies a MockLocationProviderStateRepository to the dependency graph by calling
 * WorkerRepositoryModule.provideMockLocationProviderStateRepository with a preferences object
 * taken from an injected Provider. Both get() and the static helper go through the same path, so
 * the null check applies however the repository is obtained.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStatePreferences;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideMockLocationProviderStateRepositoryFactory implements Factory<MockLocationProviderStateRepository> {
  /**
   * The provider is queried again on every get(). The factory holds no preferences or repository
   * instance of its own.
   */
  private final Provider<MockLocationProviderStatePreferences> mockLocationProviderStatePreferencesProvider;

  public WorkerRepositoryModule_ProvideMockLocationProviderStateRepositoryFactory(
      Provider<MockLocationProviderStatePreferences> mockLocationProviderStatePreferencesProvider) {
    this.mockLocationProviderStatePreferencesProvider = mockLocationProviderStatePreferencesProvider;
  }

  @Override
  public MockLocationProviderStateRepository get() {
    return provideMockLocationProviderStateRepository(mockLocationProviderStatePreferencesProvider.get());
  }

  public static WorkerRepositoryModule_ProvideMockLocationProviderStateRepositoryFactory create(
      Provider<MockLocationProviderStatePreferences> mockLocationProviderStatePreferencesProvider) {
    return new WorkerRepositoryModule_ProvideMockLocationProviderStateRepositoryFactory(mockLocationProviderStatePreferencesProvider);
  }

  public static MockLocationProviderStateRepository provideMockLocationProviderStateRepository(
      MockLocationProviderStatePreferences mockLocationProviderStatePreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideMockLocationProviderStateRepository(mockLocationProviderStatePreferences));
  }
}
