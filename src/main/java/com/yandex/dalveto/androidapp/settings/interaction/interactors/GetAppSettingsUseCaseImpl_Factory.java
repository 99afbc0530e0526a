/*
 * Builds a GetAppSettingsUseCaseImpl from an AppSettingsRepository and an ExperimentsInteractor,
 * both taken from providers when get is called. newInstance is the single construction point: get
 * uses it, and callers that already hold both dependencies can call it too.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppSettingsUseCaseImpl_Factory implements Factory {
    private final Provider appSettingsRepoProvider;
    private final Provider experimentsInteractorProvider;

    /**
     * Parameter order matters: the repository provider comes first, then the experiments provider.
     * Both are raw types, so a swap would only fail as a ClassCastException in get.
     */
    public GetAppSettingsUseCaseImpl_Factory(Provider appSettingsRepoProvider, Provider experimentsInteractorProvider) {
        this.appSettingsRepoProvider = appSettingsRepoProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
    }

    public static GetAppSettingsUseCaseImpl_Factory create(Provider appSettingsRepoProvider, Provider experimentsInteractorProvider) {
        return new GetAppSettingsUseCaseImpl_Factory(appSettingsRepoProvider, experimentsInteractorProvider);
    }

    public static GetAppSettingsUseCaseImpl newInstance(AppSettingsRepository appSettingsRepository, ExperimentsInteractor experimentsInteractor) {
        return new GetAppSettingsUseCaseImpl(appSettingsRepository, experimentsInteractor);
    }

    @Override // inject.Provider
    public GetAppSettingsUseCaseImpl get() {
        return newInstance((AppSettingsRepository) this.appSettingsRepoProvider.get(), (ExperimentsInteractor) this.experimentsInteractorProvider.get());
    }
}
