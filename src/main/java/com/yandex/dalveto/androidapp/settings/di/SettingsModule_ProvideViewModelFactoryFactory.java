/*
 * Supplies the ViewModelProvider.Factory for the settings screen. It passes a map of providers
 * keyed by ViewModel class to SettingsModule.provideViewModelFactory, in the same way as the pin
 * view type variant but bound to SettingsModule.
 */
package com.yandex.dalveto.androidapp.settings.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideViewModelFactoryFactory implements Factory {
    private final SettingsModule module;
    private final Provider mapProvider;

    public SettingsModule_ProvideViewModelFactoryFactory(SettingsModule settingsModule, Provider mapProvider) {
        this.module = settingsModule;
        this.mapProvider = mapProvider;
    }

    public static SettingsModule_ProvideViewModelFactoryFactory create(SettingsModule settingsModule, Provider mapProvider) {
        return new SettingsModule_ProvideViewModelFactoryFactory(settingsModule, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(SettingsModule settingsModule, Map<Class<? extends ViewModel>, Provider> map) {
        return (ViewModelProvider.Factory) Preconditions.checkNotNullFromProvides(settingsModule.provideViewModelFactory((Map) map));
    }

    @Override // inject.Provider
    public ViewModelProvider.Factory get() {
        // Each get call asks the map provider again and calls the module again. A null factory
        // from the module throws in the precondition check instead of being returned.
        return provideViewModelFactory(this.module, (Map) this.mapProvider.get());
    }
}
