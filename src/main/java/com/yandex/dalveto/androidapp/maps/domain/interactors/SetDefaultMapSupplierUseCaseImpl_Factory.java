/*
 * Builds SetDefaultMapSupplierUseCaseImpl for Dagger. Unlike the factories that take a settings
 * use case, its only dependency is an AppSettingsRepository.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetDefaultMapSupplierUseCaseImpl_Factory implements Factory {
    private final Provider appSettingsRepositoryProvider;

    public SetDefaultMapSupplierUseCaseImpl_Factory(Provider appSettingsRepositoryProvider) {
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    public static SetDefaultMapSupplierUseCaseImpl_Factory create(Provider appSettingsRepositoryProvider) {
        return new SetDefaultMapSupplierUseCaseImpl_Factory(appSettingsRepositoryProvider);
    }

    /**
     * Direct construction path that skips the Provider and takes the repository as it is.
     */
    public static SetDefaultMapSupplierUseCaseImpl newInstance(AppSettingsRepository appSettingsRepository) {
        return new SetDefaultMapSupplierUseCaseImpl(appSettingsRepository);
    }

    /**
     * Each call resolves the repository provider again and constructs a new use case around the
     * result.
     */
    @Override
    public SetDefaultMapSupplierUseCaseImpl get() {
        return newInstance((AppSettingsRepository) this.appSettingsRepositoryProvider.get());
    }
}
