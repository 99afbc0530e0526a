/*
 * Builds the access-denied ObserverDelegate by passing a UserManager and a LogoutInteractor to the
 * static ApplicationErrorHandlerModule.accessDeniedObserverDelegate. The module method is static,
 * so no module instance is held. The factory keeps only the two providers and reads both on each
 * get.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory implements Factory<ObserverDelegate> {
    private final Provider userManagerProvider;
    private final Provider logoutInteractorProvider;

    public ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory(Provider userManagerProvider, Provider logoutInteractorProvider) {
        this.userManagerProvider = userManagerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    public static ObserverDelegate accessDeniedObserverDelegate(UserManager userManager, LogoutInteractor logoutInteractor) {
        // Calls the module class statically, not through an instance, and rejects a null result
        // with NullPointerException.
        return Preconditions.checkNotNull(ApplicationErrorHandlerModule.accessDeniedObserverDelegate(userManager, logoutInteractor));
    }

    public static ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory create(Provider userManagerProvider, Provider logoutInteractorProvider) {
        return new ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory(userManagerProvider, logoutInteractorProvider);
    }

    @Override
    public ObserverDelegate get() {
        // Reads the user manager provider before the logout provider. Both are raw, so the casts
        // are the only type checks.
        return accessDeniedObserverDelegate((UserManager) userManagerProvider.get(), (LogoutInteractor) logoutInteractorProvider.get());
    }
}
