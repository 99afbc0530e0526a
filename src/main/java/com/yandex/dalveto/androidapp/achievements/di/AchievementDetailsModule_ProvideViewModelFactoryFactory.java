/*
 * Dagger factory for the details screen's ViewModelProvider.Factory. get() fetches the
 * class-to-provider map and hands it to the module, whose result must be non-null.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AchievementDetailsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AchievementDetailsModule module;

  /**
   * Maps each ViewModel class to the provider that creates it; the map is resolved only when get()
   * runs, not at construction.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public AchievementDetailsModule_ProvideViewModelFactoryFactory(AchievementDetailsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call wraps whatever map the provider returns at that moment in a new ViewModelFactory.
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static AchievementDetailsModule_ProvideViewModelFactoryFactory create(AchievementDetailsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new AchievementDetailsModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(AchievementDetailsModule module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideViewModelFactory(map));
  }
}
