/*
 * Supplies InterfaceLanguageIdsCacheImpl instances for dependency injection, built from one
 * LocaleProvider. get fetches the locale provider and passes it to newInstance, so each call
 * creates a new cache object.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfaceLanguageIdsCacheImpl_Factory implements Factory<InterfaceLanguageIdsCacheImpl> {
    private final Provider<LocaleProvider> localeProvider;

    public InterfaceLanguageIdsCacheImpl_Factory(Provider<LocaleProvider> localeProvider) {
        this.localeProvider = localeProvider;
    }

    public static InterfaceLanguageIdsCacheImpl_Factory create(Provider<LocaleProvider> localeProvider) {
        return new InterfaceLanguageIdsCacheImpl_Factory(localeProvider);
    }

    /**
     * Lets callers that already hold a LocaleProvider build the cache without a Provider wrapper.
     */
    public static InterfaceLanguageIdsCacheImpl newInstance(LocaleProvider localeProvider) {
        return new InterfaceLanguageIdsCacheImpl(localeProvider);
    }

    @Override
    public InterfaceLanguageIdsCacheImpl get() {
        return newInstance(this.localeProvider.get());
    }
}
