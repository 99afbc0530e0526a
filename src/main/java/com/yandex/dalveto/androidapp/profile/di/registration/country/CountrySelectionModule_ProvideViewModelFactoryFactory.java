/*
 * Supplies the country selection ViewModelProvider.Factory. get reads the map from presenter class
 * to presenter provider and passes it to the module's provideViewModelFactory. The static
 * provideViewModelFactory turns a null result into a NullPointerException.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.country;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountrySelectionModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final CountrySelectionModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public CountrySelectionModule_ProvideViewModelFactoryFactory(CountrySelectionModule countrySelectionModule, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.module = countrySelectionModule;
        this.viewModelsProvider = viewModelsProvider;
    }

    public static CountrySelectionModule_ProvideViewModelFactoryFactory create(CountrySelectionModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        return new CountrySelectionModule_ProvideViewModelFactoryFactory(module, viewModelsProvider);
    }

    /**
     * Static so a caller that already holds the map can skip the provider. It caches nothing, and
     * each call asks the module again.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(CountrySelectionModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return (ViewModelProvider.Factory) Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
    }

    @Override // javax.inject.Provider
    public ViewModelProvider.Factory get() {
        // The map's values are providers, so reading the map does not create a presenter.
        return provideViewModelFactory(module, (Map) viewModelsProvider.get());
    }
}
