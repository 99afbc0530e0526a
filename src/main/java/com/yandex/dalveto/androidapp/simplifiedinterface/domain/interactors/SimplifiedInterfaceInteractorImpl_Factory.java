/*
 * Builds SimplifiedInterfaceInteractorImpl for Dagger from two providers. create wraps the
 * providers in a factory, get pulls the dependencies on each call, and newInstance lets callers
 * construct the interactor directly from ready dependencies.
 */
package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimplifiedInterfaceInteractorImpl_Factory implements Factory<SimplifiedInterfaceInteractorImpl> {
    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;
    private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

    public SimplifiedInterfaceInteractorImpl_Factory(Provider<UserHappinessRepository> userHappinessRepositoryProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider) {
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
    }

    @Override
    public SimplifiedInterfaceInteractorImpl get() {
        // Each call asks both providers again and constructs a new interactor, so any reuse of one
        // instance has to come from scoping outside this method.
        return newInstance((UserHappinessRepository) this.userHappinessRepositoryProvider.get(), (ExperimentsInteractor) this.experimentsInteractorProvider.get());
    }

    public static SimplifiedInterfaceInteractorImpl_Factory create(Provider<UserHappinessRepository> userHappinessRepositoryProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider) {
        return new SimplifiedInterfaceInteractorImpl_Factory(userHappinessRepositoryProvider, experimentsInteractorProvider);
    }

    /**
     * The arguments are passed in the same order as the constructor's parameters: the repository
     * first, then the experiments interactor.
     */
    public static SimplifiedInterfaceInteractorImpl newInstance(UserHappinessRepository userHappinessRepository, ExperimentsInteractor experimentsInteractor) {
        return new SimplifiedInterfaceInteractorImpl(userHappinessRepository, experimentsInteractor);
    }
}
