/*
 * Adapts ChangePhoneModule.provideViewModelFactory: get() reads the class-to-provider map from
 * mapProvider and passes it to the module, and a null factory from the module throws.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ChangePhoneModule module;

  private final Provider mapProvider;

  public ChangePhoneModule_ProvideViewModelFactoryFactory(ChangePhoneModule module,
      Provider mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The raw Map is passed unchecked into the typed parameter; its entries are expected to map
    // ViewModel classes to ViewModel providers, as the static method declares.
    return provideViewModelFactory(module, (Map) mapProvider.get());
  }

  public static ChangePhoneModule_ProvideViewModelFactoryFactory create(ChangePhoneModule module,
      Provider mapProvider) {
    return new ChangePhoneModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(ChangePhoneModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
