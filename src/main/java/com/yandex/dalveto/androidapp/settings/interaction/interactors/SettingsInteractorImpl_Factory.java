/*
 * Builds a SettingsInteractorImpl from an AppSettingsRepository, a GetAppSettingsUseCase and an
 * AssignmentManager. Each is fetched from its provider on every get call and passed through
 * newInstance.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsInteractorImpl_Factory implements Factory {
    /**
     * The fields are listed alphabetically. The constructor, create and newInstance all take the
     * repository, then the use case, then the assignment manager, and wiring must follow that
     * parameter order.
     */
    private final Provider appSettingsRepoProvider;
    private final Provider assignmentManagerProvider;
    private final Provider getAppSettingsUseCaseProvider;

    public SettingsInteractorImpl_Factory(Provider appSettingsRepoProvider, Provider getAppSettingsUseCaseProvider, Provider assignmentManagerProvider) {
        this.appSettingsRepoProvider = appSettingsRepoProvider;
        this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
    }

    public static SettingsInteractorImpl_Factory create(Provider appSettingsRepoProvider, Provider getAppSettingsUseCaseProvider, Provider assignmentManagerProvider) {
        return new SettingsInteractorImpl_Factory(appSettingsRepoProvider, getAppSettingsUseCaseProvider, assignmentManagerProvider);
    }

    public static SettingsInteractorImpl newInstance(AppSettingsRepository appSettingsRepository, GetAppSettingsUseCase getAppSettingsUseCase, AssignmentManager assignmentManager) {
        return new SettingsInteractorImpl(appSettingsRepository, getAppSettingsUseCase, assignmentManager);
    }

    @Override // inject.Provider
    public SettingsInteractorImpl get() {
        // The providers run left to right. If the repository or use case provider throws, the
        // assignment manager provider is never called and no instance is built.
        return newInstance((AppSettingsRepository) this.appSettingsRepoProvider.get(), (GetAppSettingsUseCase) this.getAppSettingsUseCaseProvider.get(), (AssignmentManager) this.assignmentManagerProvider.get());
    }
}
