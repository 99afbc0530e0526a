/*
 * Supplies the pin view type settings ViewModel by calling
 * PinViewTypeSettingsModule.provideViewModel with a SettingsInteractor taken from a provider. The
 * module instance is fixed when the factory is built, but the interactor is fetched again on every
 * get call. Whether two ViewModels share one interactor therefore depends on how that provider is
 * bound.
 */
package com.yandex.dalveto.androidapp.settings.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinViewTypeSettingsModule_ProvideViewModelFactory implements Factory {
    private final PinViewTypeSettingsModule module;
    private final Provider settingsInteractorProvider;

    public PinViewTypeSettingsModule_ProvideViewModelFactory(PinViewTypeSettingsModule pinViewTypeSettingsModule, Provider settingsInteractorProvider) {
        this.module = pinViewTypeSettingsModule;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static PinViewTypeSettingsModule_ProvideViewModelFactory create(PinViewTypeSettingsModule pinViewTypeSettingsModule, Provider settingsInteractorProvider) {
        return new PinViewTypeSettingsModule_ProvideViewModelFactory(pinViewTypeSettingsModule, settingsInteractorProvider);
    }

    /**
     * This is static so a caller already holding a SettingsInteractor can skip the provider. The
     * module's result passes through Preconditions.checkNotNullFromProvides before the cast to ViewModel.
     */
    public static ViewModel provideViewModel(PinViewTypeSettingsModule pinViewTypeSettingsModule, SettingsInteractor settingsInteractor) {
        return (ViewModel) Preconditions.checkNotNullFromProvides(pinViewTypeSettingsModule.provideViewModel(settingsInteractor));
    }

    @Override // inject.Provider
    public ViewModel get() {
        // A null from the module comes out here as a NullPointerException from the precondition
        // check, not later at the caller.
        return provideViewModel(this.module, (SettingsInteractor) this.settingsInteractorProvider.get());
    }
}
