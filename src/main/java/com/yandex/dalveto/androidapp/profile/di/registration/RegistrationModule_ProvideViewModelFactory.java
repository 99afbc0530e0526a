/*
 * Dagger Factory that produces the registration ViewModel. get() pulls the profile, logout,
 * registration and experiments interactors and the router from their Providers and passes them to
 * RegistrationModule.provideViewModel, then rejects a null result. The static create builds this
 * factory for the graph, and the static provideViewModel serves a caller that already holds all
 * five dependencies.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideViewModelFactory implements Factory<ViewModel> {
    /**
     * Module instance whose provideViewModel does the actual construction; the five Provider
     * fields below supply its arguments in the same order.
     */
    private final RegistrationModule module;

    private final Provider<ProfileInteractor> profileInteractorProvider;

    private final Provider<LogoutInteractor> logoutInteractorProvider;

    private final Provider<RegistrationInteractor> registrationInteractorProvider;

    private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

    private final Provider<ProfileRouter> routerProvider;

    /**
     * The constructor only stores the providers and does not call them, so no dependency is
     * created until get() runs.
     */
    public RegistrationModule_ProvideViewModelFactory(RegistrationModule registrationModule,
            Provider<ProfileInteractor> profileInteractorProvider, Provider<LogoutInteractor> logoutInteractorProvider,
            Provider<RegistrationInteractor> registrationInteractorProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider,
            Provider<ProfileRouter> routerProvider) {
        this.module = registrationModule;
        this.profileInteractorProvider = profileInteractorProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.routerProvider = routerProvider;
    }

    public static RegistrationModule_ProvideViewModelFactory create(RegistrationModule registrationModule, Provider<ProfileInteractor> profileInteractorProvider, Provider<LogoutInteractor> logoutInteractorProvider, Provider<RegistrationInteractor> registrationInteractorProvider, Provider<ExperimentsInteractor> experimentsInteractorProvider, Provider<ProfileRouter> routerProvider) {
        return new RegistrationModule_ProvideViewModelFactory(registrationModule, profileInteractorProvider, logoutInteractorProvider, registrationInteractorProvider, experimentsInteractorProvider, routerProvider);
    }

    public static ViewModel provideViewModel(RegistrationModule registrationModule, ProfileInteractor profileInteractor, LogoutInteractor logoutInteractor, RegistrationInteractor registrationInteractor, ExperimentsInteractor experimentsInteractor, ProfileRouter profileRouter) {
        ViewModel viewModel = registrationModule.provideViewModel(profileInteractor, logoutInteractor, registrationInteractor, experimentsInteractor, profileRouter);
        // A null ViewModel from the module throws a NullPointerException here rather than being
        // handed to the graph.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Every get() resolves all five providers and builds a new presenter with a new differ and
        // reducer. The providers are read in constructor parameter order, which must line up with
        // provideViewModel's signature.
        return provideViewModel(this.module, this.profileInteractorProvider.get(), this.logoutInteractorProvider.get(), this.registrationInteractorProvider.get(), this.experimentsInteractorProvider.get(), this.routerProvider.get());
    }
}
