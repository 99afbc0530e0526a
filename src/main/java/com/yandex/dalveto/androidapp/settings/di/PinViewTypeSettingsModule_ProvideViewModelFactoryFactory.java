/*
 * Supplies the ViewModelProvider.Factory for the pin view type settings screen. get fetches a map
 * from ViewModel classes to providers, hands it to the module's provideViewModelFactory and
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.settings.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinViewTypeSettingsModule_ProvideViewModelFactoryFactory implements Factory {
    private final PinViewTypeSettingsModule module;
    private final Provider mapProvider;

    public PinViewTypeSettingsModule_ProvideViewModelFactoryFactory(PinViewTypeSettingsModule pinViewTypeSettingsModule, Provider mapProvider) {
        this.module = pinViewTypeSettingsModule;
        this.mapProvider = mapProvider;
    }

    public static PinViewTypeSettingsModule_ProvideViewModelFactoryFactory create(PinViewTypeSettingsModule pinViewTypeSettingsModule, Provider mapProvider) {
        return new PinViewTypeSettingsModule_ProvideViewModelFactoryFactory(pinViewTypeSettingsModule, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(PinViewTypeSettingsModule pinViewTypeSettingsModule, Map<Class<? extends ViewModel>, Provider> map) {
        return (ViewModelProvider.Factory) Preconditions.checkNotNullFromProvides(pinViewTypeSettingsModule.provideViewModelFactory((Map) map));
    }

    @Override // inject.Provider
    public ViewModelProvider.Factory get() {
        // The raw Map cast drops the key and value types, so the map's entries are not checked
        // here. A wrongly typed entry would only fail where the module or the factory it returns
        // reads it.
        return provideViewModelFactory(this.module, (Map) this.mapProvider.get());
    }
}
