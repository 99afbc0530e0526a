package com.yandex.dalveto.androidapp.feedback.data;

import sf.e_2;

import zg.a_2;

/**
 * Each factory is bound to one provider. get() fetches from it anew for every repository it
 * builds.
 */
public final class UserHappinessRepositoryImpl_Factory implements e_2 {
    private final a_2 preferencesProvider;

    public UserHappinessRepositoryImpl_Factory(a_2 preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserHappinessRepositoryImpl get() {
        // The provider must yield UserHappinessPreferences, or the cast throws ClassCastException
        // at get() time, not at construction.
        return newInstance((UserHappinessPreferences) preferencesProvider.get());
    }

    public static UserHappinessRepositoryImpl_Factory create(a_2 preferencesProvider) {
        return new UserHappinessRepositoryImpl_Factory(preferencesProvider);
    }

    public static UserHappinessRepositoryImpl newInstance(UserHappinessPreferences preferences) {
        return new UserHappinessRepositoryImpl(preferences);
    }
}
