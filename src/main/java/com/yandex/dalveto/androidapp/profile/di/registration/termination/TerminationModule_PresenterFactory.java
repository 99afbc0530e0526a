/*
 * Produces TerminationPresenter values from TerminationModule.presenter, resolving a Router and a
 * LogoutInteractor from its providers each time get() runs. DaggerTerminationComponent builds one
 * through create and wraps it in DoubleCheck, so within that component the module method runs
 * once. The providers are read only on the first presenter request.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.termination;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.registration.termination.TerminationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TerminationModule_PresenterFactory implements Factory<TerminationPresenter> {
    private final Provider<Router> routerProvider;

    private final Provider<LogoutInteractor> logoutInteractorProvider;

    public TerminationModule_PresenterFactory(Provider<Router> routerProvider,
                                              Provider<LogoutInteractor> logoutInteractorProvider) {
        this.routerProvider = routerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    @Override
    public TerminationPresenter get() {
        return presenter(routerProvider.get(), logoutInteractorProvider.get());
    }

    public static TerminationModule_PresenterFactory create(Provider<Router> routerProvider,
                                                            Provider<LogoutInteractor> logoutInteractorProvider) {
        return new TerminationModule_PresenterFactory(routerProvider, logoutInteractorProvider);
    }

    /**
     * Callable directly with concrete arguments; throws NullPointerException when the module
     * method returns null, so callers never receive a null presenter.
     */
    public static TerminationPresenter presenter(Router router, LogoutInteractor logoutInteractor) {
        return Preconditions.checkNotNullFromProvides(TerminationModule.presenter(router, logoutInteractor));
    }
}
