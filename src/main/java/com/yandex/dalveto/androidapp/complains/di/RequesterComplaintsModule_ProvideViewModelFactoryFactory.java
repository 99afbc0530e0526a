/*
 * Builds the ViewModelProvider.Factory offered by RequesterComplaintsModule. Each get reads the
 * map from ViewModel class to ViewModel provider and hands it to the module's
 * provideViewModelFactory.
 */
package com.yandex.dalveto.androidapp.complains.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequesterComplaintsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final RequesterComplaintsModule module;

    /**
     * Holds one provider per ViewModel class rather than ready-made ViewModels.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public RequesterComplaintsModule_ProvideViewModelFactoryFactory(
            RequesterComplaintsModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The map is taken from its provider on every get call rather than cached in this factory.
        return provideViewModelFactory(module, mapProvider.get());
    }

    public static RequesterComplaintsModule_ProvideViewModelFactoryFactory create(
            RequesterComplaintsModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new RequesterComplaintsModule_ProvideViewModelFactoryFactory(module, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(
            RequesterComplaintsModule instance,
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // If the module returns null, this line fails with an exception, so a null factory never
        // reaches ViewModelProvider.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
    }
}
