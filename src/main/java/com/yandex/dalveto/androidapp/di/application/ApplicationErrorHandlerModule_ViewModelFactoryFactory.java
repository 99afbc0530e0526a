package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ViewModelProvider.Factory from a map keyed by ViewModel class.
 */
public final class ApplicationErrorHandlerModule_ViewModelFactoryFactory implements Factory {
  private final Provider viewModelsProvider;

  public ApplicationErrorHandlerModule_ViewModelFactoryFactory(
      Provider viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory((Map) viewModelsProvider.get());
  }

  public static ApplicationErrorHandlerModule_ViewModelFactoryFactory create(
      Provider viewModelsProvider) {
    return new ApplicationErrorHandlerModule_ViewModelFactoryFactory(viewModelsProvider);
  }

  /**
   * Map values stay as Provider objects, not built view models, so the module decides when to call
   * get() on each. The raw Map cast in get() leaves key and value types unchecked.
   */
  public static ViewModelProvider.Factory viewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return (ViewModelProvider.Factory) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.viewModelFactory(viewModels));
  }
}
