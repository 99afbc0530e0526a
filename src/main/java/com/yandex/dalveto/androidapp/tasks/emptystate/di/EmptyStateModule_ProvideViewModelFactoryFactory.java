/*
 * Produces the ViewModelProvider.Factory for the empty-state screen. It fetches a map from
 * ViewModel classes to the providers that build them and passes that map to
 * EmptyStateModule.provideViewModelFactory, either through get() or through the static method.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyStateModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EmptyStateModule module;

  /**
   * Map keyed by ViewModel class whose values create the matching ViewModel on demand. The whole
   * map is fetched anew on each get().
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public EmptyStateModule_ProvideViewModelFactoryFactory(EmptyStateModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static EmptyStateModule_ProvideViewModelFactoryFactory create(EmptyStateModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new EmptyStateModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(EmptyStateModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // A null factory from the module is turned into a NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
