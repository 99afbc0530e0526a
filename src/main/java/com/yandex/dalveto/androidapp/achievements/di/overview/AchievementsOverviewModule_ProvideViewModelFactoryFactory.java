/*
 * Produces the ViewModelProvider.Factory for the overview screen by passing the module a map from
 * view model class to provider. The map is fetched from its provider on each get() and handed over
 * whole. Creating view models from it is left to the factory the module returns.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsOverviewModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AchievementsOverviewModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public AchievementsOverviewModule_ProvideViewModelFactoryFactory(
      AchievementsOverviewModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Nothing is cached here, so every get() builds a new factory unless the caller wraps this
    // provider, as the component does with DoubleCheck.
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static AchievementsOverviewModule_ProvideViewModelFactoryFactory create(
      AchievementsOverviewModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new AchievementsOverviewModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      AchievementsOverviewModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(map), "Cannot return null from a non-@Nullable @Provides method");
  }
}
