package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the LogoutListener from the session watcher and the assignment deeplink holder. Each
 * get() reads both fields anew and keeps nothing between calls.
 */
public final class ApplicationAuthModule_LogoutListenerFactory implements e_2 {
    private final a_2 authSessionWatcherProvider;

    private final a_2 assignmentDeeplinkHolderProvider;

    public ApplicationAuthModule_LogoutListenerFactory(a_2 authSessionWatcherProvider,
            a_2 assignmentDeeplinkHolderProvider) {
        this.authSessionWatcherProvider = authSessionWatcherProvider;
        this.assignmentDeeplinkHolderProvider = assignmentDeeplinkHolderProvider;
    }

    public static ApplicationAuthModule_LogoutListenerFactory create(
            a_2 authSessionWatcherProvider,
            a_2 assignmentDeeplinkHolderProvider) {
        return new ApplicationAuthModule_LogoutListenerFactory(authSessionWatcherProvider, assignmentDeeplinkHolderProvider);
    }

    /**
     * Static entry point for callers that already hold both arguments. get() goes through it too,
     * so the two paths cannot drift apart.
     */
    public static LogoutListener logoutListener(AuthSessionWatcher authSessionWatcher,
            AssignmentDeeplinkHolder assignmentDeeplinkHolder) {
        return i_2.e(ApplicationAuthModule.logoutListener(authSessionWatcher, assignmentDeeplinkHolder));
    }

    @Override public LogoutListener get() {
        // These casts are unchecked at compile time because the fields carry no type argument.
        return logoutListener((AuthSessionWatcher) authSessionWatcherProvider.get(),
                (AssignmentDeeplinkHolder) assignmentDeeplinkHolderProvider.get());
    }
}
