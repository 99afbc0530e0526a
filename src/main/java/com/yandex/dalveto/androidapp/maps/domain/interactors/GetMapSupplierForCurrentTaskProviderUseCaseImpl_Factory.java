/*
 * Wires GetMapSupplierForCurrentTaskProviderUseCaseImpl for Dagger. Its only dependency,
 * GetAppSettingsUseCase, comes from a Provider stored at construction.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory implements Factory {
    private final Provider getAppSettingsUseCaseProvider;

    public GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory(Provider getAppSettingsUseCaseProvider) {
        this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    }

    /**
     * Static entry point used in place of the constructor; the Provider stays unresolved until
     * get.
     */
    public static GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory create(Provider getAppSettingsUseCaseProvider) {
        return new GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory(getAppSettingsUseCaseProvider);
    }

    public static GetMapSupplierForCurrentTaskProviderUseCaseImpl newInstance(GetAppSettingsUseCase getAppSettingsUseCase) {
        return new GetMapSupplierForCurrentTaskProviderUseCaseImpl(getAppSettingsUseCase);
    }

    /**
     * Resolves the provider on every call and casts the result to GetAppSettingsUseCase, so a
     * provider of the wrong type fails here rather than at construction.
     */
    @Override
    public GetMapSupplierForCurrentTaskProviderUseCaseImpl get() {
        return newInstance((GetAppSettingsUseCase) this.getAppSettingsUseCaseProvider.get());
    }
}
