/*
 * Wraps LanguagesSelectionModule.provideFactory so Dagger can obtain a ViewModelProvider.Factory
 * for language selection. Each get resolves the class-to-Provider map of ViewModels from
 * viewModelsProvider and passes it on. The static create and provideFactory methods let a
 * component either build this factory or skip it and call the module with a map it already holds.
 */
package com.yandex.dalveto.androidapp.profile.di.common.languages.selection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguagesSelectionModule_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final LanguagesSelectionModule module;

  /**
   * Map from ViewModel subclass to the Provider that builds it; the module turns it into the
   * returned factory.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public LanguagesSelectionModule_ProvideFactoryFactory(LanguagesSelectionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(module, viewModelsProvider.get());
  }

  public static LanguagesSelectionModule_ProvideFactoryFactory create(LanguagesSelectionModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new LanguagesSelectionModule_ProvideFactoryFactory(module, viewModelsProvider);
  }

  public static ViewModelProvider.Factory provideFactory(LanguagesSelectionModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // NullPointerException is raised here if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(viewModels));
  }
}
