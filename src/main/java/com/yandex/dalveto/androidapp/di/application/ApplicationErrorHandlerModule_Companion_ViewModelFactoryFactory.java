package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Produces the ViewModelProvider.Factory from a map keyed by ViewModel class, via
 * ApplicationErrorHandlerModule.Companion.
 */
public final class ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory implements e_2<ViewModelProvider.Factory> {
  /**
   * Map values are a_2<ViewModel> wrappers rather than ViewModel instances.
   */
  private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> viewModelsProvider;

  public ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched again on each get().
    return viewModelFactory(viewModelsProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory create(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> viewModelsProvider) {
    return new ApplicationErrorHandlerModule_Companion_ViewModelFactoryFactory(viewModelsProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(
      Map<Class<? extends ViewModel>, a_2<ViewModel>> viewModels) {
    return i_2.e(ApplicationErrorHandlerModule.Companion.viewModelFactory(viewModels));
  }
}
