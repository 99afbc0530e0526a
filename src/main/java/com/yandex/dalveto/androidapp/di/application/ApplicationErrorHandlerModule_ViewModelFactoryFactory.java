package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Produces the ViewModelProvider.Factory from a map keyed by ViewModel class.
 */
public final class ApplicationErrorHandlerModule_ViewModelFactoryFactory implements e_2 {
  private final a_2 viewModelsProvider;

  public ApplicationErrorHandlerModule_ViewModelFactoryFactory(
      a_2 viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory((Map) viewModelsProvider.get());
  }

  public static ApplicationErrorHandlerModule_ViewModelFactoryFactory create(
      a_2 viewModelsProvider) {
    return new ApplicationErrorHandlerModule_ViewModelFactoryFactory(viewModelsProvider);
  }

  /**
   * Map values stay as a_2 objects, not built view models, so the module decides when to call
   * get() on each. The raw Map cast in get() leaves key and value types unchecked.
   */
  public static ViewModelProvider.Factory viewModelFactory(
      Map<Class<? extends ViewModel>, a_2> viewModels) {
    return (ViewModelProvider.Factory) i_2.e(ApplicationErrorHandlerModule.viewModelFactory(viewModels));
  }
}
