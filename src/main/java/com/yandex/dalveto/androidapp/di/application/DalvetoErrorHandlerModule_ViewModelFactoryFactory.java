/*
 * Produces the ViewModelProvider.Factory by passing the module a map from each ViewModel class to
 * a provider for that ViewModel. The map holds providers rather than instances, so fetching it
 * builds no ViewModel, and the module's factory decides when to create each one. The map is
 * fetched again on each get().
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DalvetoErrorHandlerModule_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DalvetoErrorHandlerModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public DalvetoErrorHandlerModule_ViewModelFactoryFactory(DalvetoErrorHandlerModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(module, viewModelsProvider.get());
  }

  public static DalvetoErrorHandlerModule_ViewModelFactoryFactory create(
      DalvetoErrorHandlerModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new DalvetoErrorHandlerModule_ViewModelFactoryFactory(module, viewModelsProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(DalvetoErrorHandlerModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // Fails with an exception if the module returns null, keeping the binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(viewModels));
  }
}
