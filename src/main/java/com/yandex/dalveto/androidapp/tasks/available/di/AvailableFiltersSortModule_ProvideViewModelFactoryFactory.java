/*
 * Produces the ViewModelProvider.Factory that these screens use to obtain ViewModels. get fetches
 * the current map and passes it to the module's provideViewModelFactory, rejecting a null result.
 * The map values are providers rather than built ViewModels, so the map itself holds no ViewModel
 * instance.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFiltersSortModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final AvailableFiltersSortModule module;

    /**
     * Map from ViewModel class to its provider.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public AvailableFiltersSortModule_ProvideViewModelFactoryFactory(AvailableFiltersSortModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    /**
     * The map is fetched from its provider on each call, so every returned factory is built around
     * the map obtained at that moment.
     */
    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, mapProvider.get());
    }

    public static AvailableFiltersSortModule_ProvideViewModelFactoryFactory create(
                AvailableFiltersSortModule module,
                Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {  
        return new AvailableFiltersSortModule_ProvideViewModelFactoryFactory(module, mapProvider);
    }  
  
    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null
     * instead of a factory.
     */
    public static ViewModelProvider.Factory provideViewModelFactory(AvailableFiltersSortModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {  
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
    }
}
