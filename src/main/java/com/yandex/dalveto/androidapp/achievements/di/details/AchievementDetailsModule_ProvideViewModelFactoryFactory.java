/*
 * Builds a ViewModelProvider.Factory for the details screen by passing a class-to-provider map to
 * the module's provideViewModelFactory method. get pulls the map from mapProvider on every call.
 * The static provideViewModelFactory serves callers that already have a map and need neither this
 * object nor a provider.
 */
package com.yandex.dalveto.androidapp.achievements.di.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementDetailsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AchievementDetailsModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public AchievementDetailsModule_ProvideViewModelFactoryFactory(AchievementDetailsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call fetches the map anew and returns a newly provided factory, because nothing is
    // stored between calls.
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static AchievementDetailsModule_ProvideViewModelFactoryFactory create(
      AchievementDetailsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new AchievementDetailsModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(AchievementDetailsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // checkNotNullFromProvides throws when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
