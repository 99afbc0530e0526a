/*
 * Dagger Factory for the registration ViewModelProvider.Factory. get() reads the map from class to
 * Provider out of mapProvider and passes it to RegistrationModule.provideViewModelFactory. create
 * wraps the module and the map provider, and the static provideViewModelFactory accepts a ready
 * map.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class RegistrationModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {

    private final RegistrationModule module;

    /**
     * Stored as a Provider so the map is built only when get() is called, not when this factory is
     * created.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public RegistrationModule_ProvideViewModelFactoryFactory(RegistrationModule registrationModule, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = registrationModule;
        this.mapProvider = mapProvider;
    }

    public static RegistrationModule_ProvideViewModelFactoryFactory create(RegistrationModule registrationModule, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new RegistrationModule_ProvideViewModelFactoryFactory(registrationModule, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(RegistrationModule registrationModule, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        ViewModelProvider.Factory factory = registrationModule.provideViewModelFactory(map);
        // Throws a NullPointerException if the module returns null, so callers always receive a
        // factory.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override // javax.inject.Provider
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(this.module, this.mapProvider.get());
    }
}
