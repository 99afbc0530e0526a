/*
 * Adapts CompletionModule.provideViewModelFactory to a Dagger Factory: get() reads the map of
 * ViewModel classes to providers from viewModelsProvider and hands it to the module, and the
 * static method throws if the module returns null.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.completion;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletionModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final CompletionModule module;

  private final Provider viewModelsProvider;

  public CompletionModule_ProvideViewModelFactoryFactory(CompletionModule module,
      Provider viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The raw Provider yields an untyped Map, so the cast is unchecked; the key and value types in
    // the static method's signature are not verified at run time.
    return provideViewModelFactory(module, (Map) viewModelsProvider.get());
  }

  public static CompletionModule_ProvideViewModelFactoryFactory create(CompletionModule module,
      Provider viewModelsProvider) {
    return new CompletionModule_ProvideViewModelFactoryFactory(module, viewModelsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(CompletionModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
  }
}
