/*
 * Wraps DeleteAccountSurveyModule.provideViewModelFactory as a Provider of
 * ViewModelProvider.Factory. The constructor stores the module and a provider of the
 * class-to-provider map. get() reads that map and hands it to the module. The survey component
 * does not create an instance of this class; it calls the static provideViewModelFactory directly
 * with a map it builds itself.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.survey;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountSurveyModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DeleteAccountSurveyModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public DeleteAccountSurveyModule_ProvideViewModelFactoryFactory(DeleteAccountSurveyModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each get() reads viewModelsProvider again and calls the module again; nothing is kept
    // between calls.
    return provideViewModelFactory(module, viewModelsProvider.get());
  }

  public static DeleteAccountSurveyModule_ProvideViewModelFactoryFactory create(
      DeleteAccountSurveyModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new DeleteAccountSurveyModule_ProvideViewModelFactoryFactory(module, viewModelsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(DeleteAccountSurveyModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // A null returned by the module fails here with an exception instead of being handed to a
    // fragment as its factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
  }
}
