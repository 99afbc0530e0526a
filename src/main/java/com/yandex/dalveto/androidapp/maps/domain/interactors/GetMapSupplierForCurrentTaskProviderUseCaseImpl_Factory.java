package com.yandex.dalveto.androidapp.maps.domain.interactors;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;

import di.a_2;

import dagger.internal.Factory;

/**
 * Supplies a GetMapSupplierForCurrentTaskProviderUseCaseImpl built around the app settings use
 * case. Every get() produces a new instance.
 */
public final class GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory implements Factory {
    private final a_2 getAppSettingsUseCaseProvider;

    public GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory(a_2 getAppSettingsUseCaseProvider) {
        this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    }

    public static GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory create(a_2 getAppSettingsUseCaseProvider) {
        return new GetMapSupplierForCurrentTaskProviderUseCaseImpl_Factory(getAppSettingsUseCaseProvider);
    }

    public static GetMapSupplierForCurrentTaskProviderUseCaseImpl newInstance(GetAppSettingsUseCase getAppSettingsUseCase) {
        return new GetMapSupplierForCurrentTaskProviderUseCaseImpl(getAppSettingsUseCase);
    }

    @Override
    public GetMapSupplierForCurrentTaskProviderUseCaseImpl get() {
        // A null from the source passes the cast and reaches the constructor unchanged.
        return newInstance((GetAppSettingsUseCase) this.getAppSettingsUseCaseProvider.get());
    }
}
