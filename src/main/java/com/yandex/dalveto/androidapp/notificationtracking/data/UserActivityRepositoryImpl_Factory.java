/*
 * Dagger factory for UserActivityRepositoryImpl. Each get() call asks the preferences provider
 * again and constructs a new repository. create wraps a provider in a factory, and newInstance
 * builds a repository directly from a preferences instance.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActivityRepositoryImpl_Factory implements Factory<UserActivityRepositoryImpl> {

    private final Provider<UserActivityPreferences> preferencesProvider;

    public UserActivityRepositoryImpl_Factory(Provider<UserActivityPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserActivityRepositoryImpl get() {
        // No instance is cached here; repeated calls return separate repositories.
        return newInstance(preferencesProvider.get());
    }

    public static UserActivityRepositoryImpl_Factory create(Provider<UserActivityPreferences> preferencesProvider) {
        return new UserActivityRepositoryImpl_Factory(preferencesProvider);
    }

    public static UserActivityRepositoryImpl newInstance(UserActivityPreferences preferences) {
        return new UserActivityRepositoryImpl(preferences);
    }
}
