/*
 * Builds UserHappinessRepositoryImpl objects for Dagger from UserHappinessPreferences supplied by
 * a stored Provider. The provider is asked again on every get(), so each call creates a new
 * repository instance.
 */
package com.yandex.dalveto.androidapp.feedback.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHappinessRepositoryImpl_Factory implements Factory {
    private final Provider preferencesProvider;

    public UserHappinessRepositoryImpl_Factory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserHappinessRepositoryImpl get() {
        // The cast is needed because the Provider is raw; a provider of the wrong type fails here,
        // not at construction.
        return newInstance((UserHappinessPreferences) preferencesProvider.get());
    }

    public static UserHappinessRepositoryImpl_Factory create(Provider preferencesProvider) {
        return new UserHappinessRepositoryImpl_Factory(preferencesProvider);
    }

    public static UserHappinessRepositoryImpl newInstance(UserHappinessPreferences preferences) {
        return new UserHappinessRepositoryImpl(preferences);
    }
}
