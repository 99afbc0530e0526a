/*
 * Builds an AppSettingsRepositoryImpl from two stored providers. create only keeps them, and each
 * get call pulls one AppSettingsPreferences and one DateTimeProvider and hands them to the
 * constructor through newInstance.
 */
package com.yandex.dalveto.androidapp.settings.data;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepositoryImpl_Factory implements Factory {
    private final Provider appSettingsPrefsProvider;
    private final Provider dateTimeProvider;

    public AppSettingsRepositoryImpl_Factory(Provider appSettingsPrefsProvider, Provider dateTimeProvider) {
        this.appSettingsPrefsProvider = appSettingsPrefsProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static AppSettingsRepositoryImpl_Factory create(Provider appSettingsPrefsProvider, Provider dateTimeProvider) {
        return new AppSettingsRepositoryImpl_Factory(appSettingsPrefsProvider, dateTimeProvider);
    }

    public static AppSettingsRepositoryImpl newInstance(AppSettingsPreferences appSettingsPreferences, DateTimeProvider dateTimeProvider) {
        return new AppSettingsRepositoryImpl(appSettingsPreferences, dateTimeProvider);
    }

    @Override // inject.Provider
    public AppSettingsRepositoryImpl get() {
        // The providers are untyped, so their results are cast here. A provider bound to the wrong
        // type still compiles, but it fails with a ClassCastException on the first get.
        return newInstance((AppSettingsPreferences) this.appSettingsPrefsProvider.get(), (DateTimeProvider) this.dateTimeProvider.get());
    }
}
