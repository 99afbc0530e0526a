/*
 * Dagger factory for ProjectClassificationApiRequestsImpl. It holds providers for the experiments
 * interactor and the strings provider factory. get() asks each provider for a value and builds a
 * new instance through newInstance, while create() only wraps the two providers. Nothing is cached
 * here, so each get() returns a separate object.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.StringsProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectClassificationApiRequestsImpl_Factory implements Factory<ProjectClassificationApiRequestsImpl> {
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;
    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;

    public ProjectClassificationApiRequestsImpl_Factory(Provider<ExperimentsInteractor> experimentsInteractorProvider, Provider<StringsProviderFactory> stringsProviderFactoryProvider) {
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
    }

    @Override
    public ProjectClassificationApiRequestsImpl get() {
        return newInstance(this.experimentsInteractorProvider.get(), this.stringsProviderFactoryProvider.get());
    }

    public static ProjectClassificationApiRequestsImpl_Factory create(Provider<ExperimentsInteractor> experimentsInteractorProvider, Provider<StringsProviderFactory> stringsProviderFactoryProvider) {
        return new ProjectClassificationApiRequestsImpl_Factory(experimentsInteractorProvider, stringsProviderFactoryProvider);
    }

    /**
     * Constructs the object directly from plain dependencies, bypassing the providers. get()
     * delegates here, so a change to the constructor's parameters must be mirrored in both
     * methods.
     */
    public static ProjectClassificationApiRequestsImpl newInstance(ExperimentsInteractor experimentsInteractor, StringsProviderFactory stringsProviderFactory) {
        return new ProjectClassificationApiRequestsImpl(experimentsInteractor, stringsProviderFactory);
    }
}
