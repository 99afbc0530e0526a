/*
 * Supplies a LogoutListener by handing an AuthSessionWatcher and an AssignmentDeeplinkHolder to
 * ApplicationAuthModule.Companion.logoutListener. Both come from providers that are read when
 * get() runs. The returned listener must be non-null, or a NullPointerException is thrown. The
 * static logoutListener lets the same construction run with objects the caller already holds.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_Companion_LogoutListenerFactory implements Factory<LogoutListener> {
    private final Provider<AuthSessionWatcher> authSessionWatcherProvider;
    /**
     * Provider for the deeplink holder that is handed to the logout listener; it is not read until
     * get() runs.
     */
    private final Provider<AssignmentDeeplinkHolder> assignmentDeeplinkHolderProvider;

    public ApplicationAuthModule_Companion_LogoutListenerFactory(Provider<AuthSessionWatcher> authSessionWatcherProvider, Provider<AssignmentDeeplinkHolder> assignmentDeeplinkHolderProvider) {
        this.authSessionWatcherProvider = authSessionWatcherProvider;
        this.assignmentDeeplinkHolderProvider = assignmentDeeplinkHolderProvider;
    }

    public static ApplicationAuthModule_Companion_LogoutListenerFactory create(Provider<AuthSessionWatcher> authSessionWatcherProvider, Provider<AssignmentDeeplinkHolder> assignmentDeeplinkHolderProvider) {
        return new ApplicationAuthModule_Companion_LogoutListenerFactory(authSessionWatcherProvider, assignmentDeeplinkHolderProvider);
    }

    public static LogoutListener logoutListener(AuthSessionWatcher authSessionWatcher, AssignmentDeeplinkHolder assignmentDeeplinkHolder) {
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.logoutListener(authSessionWatcher, assignmentDeeplinkHolder));
    }

    @Override
    public LogoutListener get() {
        // Each call reads both providers and asks the module again, so scoping decides whether the
        // listener is shared.
        return logoutListener(authSessionWatcherProvider.get(), assignmentDeeplinkHolderProvider.get());
    }
}
