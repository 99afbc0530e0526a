package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.storage.ReferralTable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ReferralRepositoryImpl, which takes two dependencies.
 */
public final class ReferralRepositoryImpl_Factory implements Factory {
    private final Provider referralPreferencesProvider;
    private final Provider referralTableProvider;

    /**
     * Argument order is table first, then preferences, here and in create and newInstance. Both
     * parameters share the type Provider, so swapping them still compiles and fails only at the
     * casts in get().
     */
    public ReferralRepositoryImpl_Factory(Provider referralTableProvider, Provider referralPreferencesProvider) {
        this.referralTableProvider = referralTableProvider;
        this.referralPreferencesProvider = referralPreferencesProvider;
    }

    public static ReferralRepositoryImpl_Factory create(Provider referralTableProvider, Provider referralPreferencesProvider) {
        return new ReferralRepositoryImpl_Factory(referralTableProvider, referralPreferencesProvider);
    }

    public static ReferralRepositoryImpl newInstance(ReferralTable referralTable, ReferralPreferences referralPreferences) {
        return new ReferralRepositoryImpl(referralTable, referralPreferences);
    }

    /**
     * Each call builds a new repository. Both providers are asked once per call.
     */
    @Override
    public ReferralRepositoryImpl get() {
        return newInstance((ReferralTable) this.referralTableProvider.get(), (ReferralPreferences) this.referralPreferencesProvider.get());
    }
}
