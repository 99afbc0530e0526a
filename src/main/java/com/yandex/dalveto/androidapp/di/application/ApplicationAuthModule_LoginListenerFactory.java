package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices;

import auth.LoginListener;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the LoginListener through ApplicationAuthModule.loginListener. Nothing is cached here, so
 * each get() reads both fields again.
 */
public final class ApplicationAuthModule_LoginListenerFactory implements e_2 {
    private final a_2 authSessionWatcherProvider;

    private final a_2 authServicesProvider;

    public ApplicationAuthModule_LoginListenerFactory(a_2 authSessionWatcherProvider,
            a_2 authServicesProvider) {
        this.authSessionWatcherProvider = authSessionWatcherProvider;
        this.authServicesProvider = authServicesProvider;
    }

    public static ApplicationAuthModule_LoginListenerFactory create(
            a_2 authSessionWatcherProvider,
            a_2 authServicesProvider) {
        return new ApplicationAuthModule_LoginListenerFactory(authSessionWatcherProvider, authServicesProvider);
    }

    public static LoginListener loginListener(AuthSessionWatcher authSessionWatcher,
            DalvetoAuthServices authServices) {
        return i_2.e(ApplicationAuthModule.loginListener(authSessionWatcher, authServices));
    }

    @Override public LoginListener get() {
        // The fields have no type argument, so a mismatched binding fails with ClassCastException
        // on this call, not at compile time.
        return loginListener((AuthSessionWatcher) authSessionWatcherProvider.get(),
                (DalvetoAuthServices) authServicesProvider.get());
    }
}
