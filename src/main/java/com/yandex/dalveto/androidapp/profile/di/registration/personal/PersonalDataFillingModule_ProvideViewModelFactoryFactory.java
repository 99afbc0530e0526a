/*
 * Exposes PersonalDataFillingModule.provideViewModelFactory as a Factory. get() pulls the
 * ViewModel-provider map from viewModelsProvider, hands it to the module, and rejects a null
 * result.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.personal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PersonalDataFillingModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PersonalDataFillingModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public PersonalDataFillingModule_ProvideViewModelFactoryFactory(
      PersonalDataFillingModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.module = module;
    this.viewModelsProvider = viewModelsProvider;
  }

  public static PersonalDataFillingModule_ProvideViewModelFactoryFactory create(
      PersonalDataFillingModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new PersonalDataFillingModule_ProvideViewModelFactoryFactory(module, viewModelsProvider);
  }

  /**
   * A null factory returned by the module throws NullPointerException through
   * checkNotNullFromProvides.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(PersonalDataFillingModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched afresh on every call; the component wraps this factory in DoubleCheck, so
    // there it runs only once.
    return provideViewModelFactory(module, viewModelsProvider.get());
  }
}
