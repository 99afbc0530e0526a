/*
 * Dagger factory that builds AcceptableByBackendLocaleProviderImpl from a provided LocaleProvider.
 */
package com.yandex.dalveto.androidapp.core.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptableByBackendLocaleProviderImpl_Factory implements Factory<AcceptableByBackendLocaleProviderImpl> {
    private final Provider<LocaleProvider> localeProvider;

    public AcceptableByBackendLocaleProviderImpl_Factory(Provider<LocaleProvider> provider) {
        this.localeProvider = provider;
    }

    @Override
    public AcceptableByBackendLocaleProviderImpl get() {
        // Each get call fetches a LocaleProvider from the provider and builds a fresh instance,
        // because this factory caches nothing.
        return newInstance(localeProvider.get());
    }

    public static AcceptableByBackendLocaleProviderImpl_Factory create(Provider<LocaleProvider> provider) {
        return new AcceptableByBackendLocaleProviderImpl_Factory(provider);
    }

    /**
     * Lets callers that already hold a LocaleProvider build the object without going through a
     * Provider.
     */
    public static AcceptableByBackendLocaleProviderImpl newInstance(LocaleProvider localeProvider) {
        return new AcceptableByBackendLocaleProviderImpl(localeProvider);
    }
}
