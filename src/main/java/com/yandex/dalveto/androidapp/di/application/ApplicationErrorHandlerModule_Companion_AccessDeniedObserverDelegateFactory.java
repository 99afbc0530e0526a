/*
 * Builds the access-denied ObserverDelegate through ApplicationErrorHandlerModule.Companion,
 * taking a UserManager and a LogoutInteractor from raw providers each time get runs. It holds no
 * module instance, only the two providers, and caches no delegate between calls.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_AccessDeniedObserverDelegateFactory implements Factory<ObserverDelegate> {
    private final Provider userManagerProvider;
    private final Provider logoutInteractorProvider;

    public ApplicationErrorHandlerModule_Companion_AccessDeniedObserverDelegateFactory(Provider userManagerProvider, Provider logoutInteractorProvider) {
        this.userManagerProvider = userManagerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    public static ObserverDelegate accessDeniedObserverDelegate(UserManager userManager, LogoutInteractor logoutInteractor) {
        // Companion is reached as a static member of the module class. Its return value is
        // null-checked, and a null throws NullPointerException.
        return Preconditions.checkNotNull(ApplicationErrorHandlerModule.Companion.accessDeniedObserverDelegate(userManager, logoutInteractor));
    }

    public static ApplicationErrorHandlerModule_Companion_AccessDeniedObserverDelegateFactory create(Provider userManagerProvider, Provider logoutInteractorProvider) {
        return new ApplicationErrorHandlerModule_Companion_AccessDeniedObserverDelegateFactory(userManagerProvider, logoutInteractorProvider);
    }

    @Override
    public ObserverDelegate get() {
        // The UserManager is fetched before the LogoutInteractor. A provider bound to a different
        // type fails on its cast with ClassCastException.
        return accessDeniedObserverDelegate((UserManager) userManagerProvider.get(), (LogoutInteractor) logoutInteractorProvider.get());
    }
}
