/*
 * Adapts ContactUsModule.provideViewModelFactory to Dagger's Factory interface. get() fetches the
 * ViewModel provider map from mapProvider and passes it, through the static
 * provideViewModelFactory, to the module, which wraps it in a new ViewModelFactory. The map is
 * fetched again on each get().
 */
package com.yandex.dalveto.androidapp.support.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ContactUsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ContactUsModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public ContactUsModule_ProvideViewModelFactoryFactory(ContactUsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, mapProvider.get());
  }

  public static ContactUsModule_ProvideViewModelFactoryFactory create(
      ContactUsModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new ContactUsModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  /**
   * Static form for callers that already have the map; it makes the same module call without going
   * through a provider.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(ContactUsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return instance.provideViewModelFactory(map);
  }
}
