/*
 * Provides the ViewModelProvider.Factory used by androidx lifecycle code. It resolves a map from
 * ViewModel class to ViewModel provider and passes that map to
 * ApplicationErrorHandlerModule.Companion.viewModelFactory.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Map values are Provider<ViewModel> wrappers rather than ViewModel instances.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched again on each get(). Its values are providers, so obtaining the map here
    // does not by itself require any ViewModel instance to exist.
    return viewModelFactory(viewModelsProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory(viewModelsProvider);
  }

  /**
   * Callers that already hold the map can use this static entry point without creating the
   * factory. The null check still applies on this path.
   */
  public static ViewModelProvider.Factory viewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.viewModelFactory(viewModels));
  }
}
