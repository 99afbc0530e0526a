/*
 * Dagger factory exposing SupportModule's provideViewModelFactory: get() reads the map from
 * ViewModel classes to their providers and passes it, with the stored module, to the static
 * helper.
 */
package com.yandex.dalveto.androidapp.support.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SupportModule module;

  /**
   * Each key is a ViewModel class and each value supplies instances of that class; the module
   * builds its ViewModelProvider.Factory from this map.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public SupportModule_ProvideViewModelFactoryFactory(SupportModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static SupportModule_ProvideViewModelFactoryFactory create(SupportModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new SupportModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(SupportModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
