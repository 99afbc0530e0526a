/*
 * Injects two fields into an AchievementsOverviewFragment that already exists: a map from
 * AppDependencies subclasses to AppDependencies objects, and a ViewModelProvider.Factory.
 * injectMembers fetches one value from each provider and assigns them through the two static
 * setters. Those setters can also be called on their own when only one field must be set. The
 * fields are written directly from this class, so they cannot be private, and they stay unset
 * until injection runs.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dependencies.AppDependencies;

import java.util.Map;

import dagger.MembersInjector;

public final class AchievementsOverviewFragment_MembersInjector implements MembersInjector<AchievementsOverviewFragment> {
  /**
   * The map's value type is plain AppDependencies and is not tied to its key class, so a lookup by
   * class still needs a cast on the reader's side.
   */
  private final Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesMapProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AchievementsOverviewFragment_MembersInjector(
      Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesMapProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dependenciesMapProvider = dependenciesMapProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchievementsOverviewFragment> create(
      Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesMapProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AchievementsOverviewFragment_MembersInjector(dependenciesMapProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchievementsOverviewFragment instance) {
    // The map is assigned before the factory. If the first provider throws, neither field is set;
    // if the second throws, only the map is.
    injectDependenciesMap(instance, dependenciesMapProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDependenciesMap(AchievementsOverviewFragment instance,
      Map<Class<? extends AppDependencies>, AppDependencies> dependenciesMap) {
    instance.dependenciesMap = dependenciesMap;
  }

  public static void injectViewModelFactory(AchievementsOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
