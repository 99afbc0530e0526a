/*
 * Supplies a LoginListener built by ApplicationAuthModule.loginListener from an AuthSessionWatcher
 * and a DalvetoAuthServices. Both come from Providers, are pulled again on each get() and are cast
 * before the call.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices;

import auth.LoginListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_LoginListenerFactory implements Factory {
    private final Provider authSessionWatcherProvider;

    private final Provider authServicesProvider;

    public ApplicationAuthModule_LoginListenerFactory(Provider authSessionWatcherProvider,
            Provider authServicesProvider) {
        this.authSessionWatcherProvider = authSessionWatcherProvider;
        this.authServicesProvider = authServicesProvider;
    }

    public static ApplicationAuthModule_LoginListenerFactory create(
            Provider authSessionWatcherProvider,
            Provider authServicesProvider) {
        return new ApplicationAuthModule_LoginListenerFactory(authSessionWatcherProvider, authServicesProvider);
    }

    public static LoginListener loginListener(AuthSessionWatcher authSessionWatcher,
            DalvetoAuthServices authServices) {
        // A null from the module method becomes a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.loginListener(authSessionWatcher, authServices));
    }

    @Override public LoginListener get() {
        // Both Providers are asked again on every get(), so whether two listeners share a watcher
        // or services depends only on what those Providers return.
        return loginListener((AuthSessionWatcher) authSessionWatcherProvider.get(),
                (DalvetoAuthServices) authServicesProvider.get());
    }
}
