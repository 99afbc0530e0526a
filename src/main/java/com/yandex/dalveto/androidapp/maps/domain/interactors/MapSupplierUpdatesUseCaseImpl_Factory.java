/*
 * Produces MapSupplierUpdatesUseCaseImpl for Dagger from a Provider of GetAppSettingsUseCase. It
 * follows the same create, newInstance and get pattern as the other factories in this package.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapSupplierUpdatesUseCaseImpl_Factory implements Factory {
    private final Provider getAppSettingsUseCaseProvider;

    public MapSupplierUpdatesUseCaseImpl_Factory(Provider getAppSettingsUseCaseProvider) {
        this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    }

    public static MapSupplierUpdatesUseCaseImpl_Factory create(Provider getAppSettingsUseCaseProvider) {
        return new MapSupplierUpdatesUseCaseImpl_Factory(getAppSettingsUseCaseProvider);
    }

    /**
     * Bypasses the Provider entirely, for use when the settings use case is already at hand.
     */
    public static MapSupplierUpdatesUseCaseImpl newInstance(GetAppSettingsUseCase getAppSettingsUseCase) {
        return new MapSupplierUpdatesUseCaseImpl(getAppSettingsUseCase);
    }

    /**
     * Builds a new instance on each call from whatever the provider returns.
     */
    @Override
    public MapSupplierUpdatesUseCaseImpl get() {
        return newInstance((GetAppSettingsUseCase) this.getAppSettingsUseCaseProvider.get());
    }
}
