/*
 * Supplies a LogoutListener from ApplicationAuthModule.logoutListener, feeding it an
 * AuthSessionWatcher and an AssignmentDeeplinkHolder taken from two Providers. The constructor and
 * create only store the Providers, and nothing is resolved until get().
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_LogoutListenerFactory implements Factory {
    private final Provider authSessionWatcherProvider;

    private final Provider assignmentDeeplinkHolderProvider;

    public ApplicationAuthModule_LogoutListenerFactory(Provider authSessionWatcherProvider,
            Provider assignmentDeeplinkHolderProvider) {
        this.authSessionWatcherProvider = authSessionWatcherProvider;
        this.assignmentDeeplinkHolderProvider = assignmentDeeplinkHolderProvider;
    }

    public static ApplicationAuthModule_LogoutListenerFactory create(
            Provider authSessionWatcherProvider,
            Provider assignmentDeeplinkHolderProvider) {
        return new ApplicationAuthModule_LogoutListenerFactory(authSessionWatcherProvider, assignmentDeeplinkHolderProvider);
    }

    public static LogoutListener logoutListener(AuthSessionWatcher authSessionWatcher,
            AssignmentDeeplinkHolder assignmentDeeplinkHolder) {
        // The static form lets a caller pass ready objects directly. A null result from the module
        // throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.logoutListener(authSessionWatcher, assignmentDeeplinkHolder));
    }

    @Override public LogoutListener get() {
        // Each call queries both Providers again, watcher first, and casts their raw Object
        // results, so a mismatched type fails with a ClassCastException.
        return logoutListener((AuthSessionWatcher) authSessionWatcherProvider.get(),
                (AssignmentDeeplinkHolder) assignmentDeeplinkHolderProvider.get());
    }
}
