/*
 * Turns a map from ViewModel classes to their Providers into a ViewModelProvider.Factory by
 * delegating to AreaSelectionModule.provideViewModelFactory. The map is pulled from mapProvider at
 * each get call, so the module receives whatever map the component supplies at that moment.
 */
package com.yandex.dalveto.androidapp.profile.di.area;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaSelectionModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AreaSelectionModule module;

  /**
   * Keyed by ViewModel subclass; the values are Providers rather than built ViewModels.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public AreaSelectionModule_ProvideViewModelFactoryFactory(AreaSelectionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static AreaSelectionModule_ProvideViewModelFactoryFactory create(AreaSelectionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new AreaSelectionModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(AreaSelectionModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // Fails with NullPointerException when the module returns null instead of a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
