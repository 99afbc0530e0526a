/*
 * Builds CountryRepositoryImpl instances for Dagger from a LocaleProvider and a StringsProvider.
 * The instance form holds two Providers and resolves them on each get call. The static create and
 * newInstance methods let a component build the factory, or the repository itself, from values it
 * already has.
 */
package com.yandex.dalveto.androidapp.profile.data;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepositoryImpl_Factory implements Factory<CountryRepositoryImpl> {
    private final Provider<LocaleProvider> localeProvider;

    private final Provider<StringsProvider> stringsProvider;

    public CountryRepositoryImpl_Factory(Provider<LocaleProvider> localeProvider,
                                         Provider<StringsProvider> stringsProvider) {
        this.localeProvider = localeProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public CountryRepositoryImpl get() {
        // Both providers are queried on every call and newInstance always uses new, so each get
        // yields a fresh repository and nothing is cached here.
        return newInstance(localeProvider.get(), stringsProvider.get());
    }

    public static CountryRepositoryImpl_Factory create(Provider<LocaleProvider> localeProvider,
                                                       Provider<StringsProvider> stringsProvider) {
        return new CountryRepositoryImpl_Factory(localeProvider, stringsProvider);
    }

    public static CountryRepositoryImpl newInstance(LocaleProvider localeProvider,
                                                    StringsProvider stringsProvider) {
        return new CountryRepositoryImpl(localeProvider, stringsProvider);
    }
}
