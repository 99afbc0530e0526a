/*
 * Supplies an AuthSessionWatcher from a UserManager and an IdGenerator, in the same way as
 * ApplicationAuthModule_AuthSessionWatcherFactory, but routes the call through
 * ApplicationAuthModule.Companion.authSessionWatcher instead of a static method on the module
 * class. Both providers are resolved on each get(), and nothing is cached here.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_Companion_AuthSessionWatcherFactory implements Factory<AuthSessionWatcher> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<IdGenerator> idGeneratorProvider;

    public ApplicationAuthModule_Companion_AuthSessionWatcherFactory(Provider<UserManager> userManagerProvider, Provider<IdGenerator> idGeneratorProvider) {
        this.userManagerProvider = userManagerProvider;
        this.idGeneratorProvider = idGeneratorProvider;
    }

    public static AuthSessionWatcher authSessionWatcher(UserManager userManager, IdGenerator idGenerator) {
        // The Companion object is reached as a static field, so no module instance has to be
        // passed in; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.authSessionWatcher(userManager, idGenerator));
    }

    public static ApplicationAuthModule_Companion_AuthSessionWatcherFactory create(Provider<UserManager> userManagerProvider, Provider<IdGenerator> idGeneratorProvider) {
        return new ApplicationAuthModule_Companion_AuthSessionWatcherFactory(userManagerProvider, idGeneratorProvider);
    }

    @Override
    public AuthSessionWatcher get() {
        // Resolves UserManager before IdGenerator, then delegates to the static method above.
        return authSessionWatcher(userManagerProvider.get(), idGeneratorProvider.get());
    }
}
