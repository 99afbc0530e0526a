/*
 * Supplies the LoginListener from the auth package by joining an AuthSessionWatcher and
 * DalvetoAuthServices through ApplicationAuthModule.Companion.loginListener. get() resolves the
 * watcher first and the services second, then passes them to the static loginListener, which
 * null-checks the module's result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices;

import auth.LoginListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_Companion_LoginListenerFactory implements Factory<LoginListener> {
    private final Provider<AuthSessionWatcher> authSessionWatcherProvider;
    private final Provider<DalvetoAuthServices> authServicesProvider;

    /**
     * Only references are kept; neither dependency is resolved until get(), so wiring this factory
     * does not construct the auth services.
     */
    public ApplicationAuthModule_Companion_LoginListenerFactory(Provider<AuthSessionWatcher> authSessionWatcherProvider, Provider<DalvetoAuthServices> authServicesProvider) {
        this.authSessionWatcherProvider = authSessionWatcherProvider;
        this.authServicesProvider = authServicesProvider;
    }

    public static ApplicationAuthModule_Companion_LoginListenerFactory create(Provider<AuthSessionWatcher> authSessionWatcherProvider, Provider<DalvetoAuthServices> authServicesProvider) {
        return new ApplicationAuthModule_Companion_LoginListenerFactory(authSessionWatcherProvider, authServicesProvider);
    }

    public static LoginListener loginListener(AuthSessionWatcher authSessionWatcher, DalvetoAuthServices authServices) {
        // A null listener from the module becomes a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.loginListener(authSessionWatcher, authServices));
    }

    @Override
    public LoginListener get() {
        return loginListener(authSessionWatcherProvider.get(), authServicesProvider.get());
    }
}
