/*
 * Dagger factory for the ViewModelProvider.Factory of the edit-local-config screen. Each get()
 * reads the map from its provider and passes it to the module's provideViewModelFactory. If the
 * module returns null, checkNotNullFromProvides fails the call.
 */
package com.yandex.dalveto.androidapp.developer_options.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class EditLocalConfigModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EditLocalConfigModule module;

  /**
   * Untyped: get() casts its value to a raw Map, so the key and value types go unchecked here.
   */
  private final Provider mapProvider;

  public EditLocalConfigModule_ProvideViewModelFactoryFactory(EditLocalConfigModule module, Provider mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, (Map) mapProvider.get());
  }

  public static EditLocalConfigModule_ProvideViewModelFactoryFactory create(EditLocalConfigModule module, Provider mapProvider) {
    return new EditLocalConfigModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(EditLocalConfigModule instance, Map map) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
