/*
 * Supplies an AuthSessionWatcher to Dagger by pulling a UserManager and an IdGenerator from their
 * providers and passing them to the static ApplicationAuthModule.authSessionWatcher. No module
 * instance is held, because that provider method is called statically.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_AuthSessionWatcherFactory implements Factory<AuthSessionWatcher> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<IdGenerator> idGeneratorProvider;

    public ApplicationAuthModule_AuthSessionWatcherFactory(Provider<UserManager> userManagerProvider, Provider<IdGenerator> idGeneratorProvider) {
        this.userManagerProvider = userManagerProvider;
        this.idGeneratorProvider = idGeneratorProvider;
    }

    /**
     * Static entry point that skips the providers; a null result from the module becomes a
     * NullPointerException rather than being returned.
     */
    public static AuthSessionWatcher authSessionWatcher(UserManager userManager, IdGenerator idGenerator) {
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.authSessionWatcher(userManager, idGenerator));
    }

    public static ApplicationAuthModule_AuthSessionWatcherFactory create(Provider<UserManager> userManagerProvider, Provider<IdGenerator> idGeneratorProvider) {
        return new ApplicationAuthModule_AuthSessionWatcherFactory(userManagerProvider, idGeneratorProvider);
    }

    @Override
    public AuthSessionWatcher get() {
        // Each call resolves both providers in turn and calls the module method again; reuse, if
        // any, must come from the module or a scoping wrapper.
        return authSessionWatcher(userManagerProvider.get(), idGeneratorProvider.get());
    }
}
