/*
 * Creates TerminationPresenter instances by delegating to TerminationModule.Companion.presenter,
 * pulling a Router and a LogoutInteractor from the given providers on every get(). It keeps no
 * state beyond the two providers, so each get() makes a fresh module call and nothing is cached
 * here. Any caching has to be layered on by whoever holds the factory.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.termination;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.registration.termination.TerminationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TerminationModule_Companion_PresenterFactory implements Factory<TerminationPresenter> {
    private final Provider<Router> routerProvider;

    private final Provider<LogoutInteractor> logoutInteractorProvider;

    public TerminationModule_Companion_PresenterFactory(Provider<Router> routerProvider,
                                                        Provider<LogoutInteractor> logoutInteractorProvider) {
        this.routerProvider = routerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    @Override
    public TerminationPresenter get() {
        // The router is resolved before the logout interactor, so a failure in the router provider
        // stops the call before the interactor is requested.
        return presenter(routerProvider.get(), logoutInteractorProvider.get());
    }

    public static TerminationModule_Companion_PresenterFactory create(Provider<Router> routerProvider,
                                                                      Provider<LogoutInteractor> logoutInteractorProvider) {
        return new TerminationModule_Companion_PresenterFactory(routerProvider, logoutInteractorProvider);
    }

    /**
     * Static path for callers that already hold the arguments; a null result from the module
     * method is turned into a NullPointerException instead of being returned.
     */
    public static TerminationPresenter presenter(Router router, LogoutInteractor logoutInteractor) {
        return Preconditions.checkNotNullFromProvides(TerminationModule.Companion.presenter(router, logoutInteractor));
    }
}
