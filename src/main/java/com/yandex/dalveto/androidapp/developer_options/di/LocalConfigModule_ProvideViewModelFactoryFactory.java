/*
 * Produces the ViewModelProvider.Factory for the local-config screen. The map is read on every
 * get() and handed to the module, and checkNotNullFromProvides turns a null return into an error.
 */
package com.yandex.dalveto.androidapp.developer_options.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class LocalConfigModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final LocalConfigModule module;

  /**
   * Raw provider. Its value is cast to an unparameterized Map in get(), so no entry types are
   * enforced.
   */
  private final Provider mapProvider;

  public LocalConfigModule_ProvideViewModelFactoryFactory(LocalConfigModule module, Provider mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, (Map) mapProvider.get());
  }

  public static LocalConfigModule_ProvideViewModelFactoryFactory create(LocalConfigModule module, Provider mapProvider) {
    return new LocalConfigModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(LocalConfigModule instance, Map map) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
