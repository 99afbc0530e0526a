/*
 * Supplies TaskLanguageIdsCacheImpl instances for dependency injection from one LocaleProvider
 * provider. create wraps the provider, and get resolves it and calls newInstance, which builds a
 * new cache each time.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskLanguageIdsCacheImpl_Factory implements Factory<TaskLanguageIdsCacheImpl> {
    private final Provider<LocaleProvider> localeProvider;

    public TaskLanguageIdsCacheImpl_Factory(Provider<LocaleProvider> localeProvider) {
        this.localeProvider = localeProvider;
    }

    public static TaskLanguageIdsCacheImpl_Factory create(Provider<LocaleProvider> localeProvider) {
        return new TaskLanguageIdsCacheImpl_Factory(localeProvider);
    }

    public static TaskLanguageIdsCacheImpl newInstance(LocaleProvider localeProvider) {
        return new TaskLanguageIdsCacheImpl(localeProvider);
    }

    @Override
    public TaskLanguageIdsCacheImpl get() {
        // The LocaleProvider is resolved on every get call, not once when the factory is made.
        return newInstance(this.localeProvider.get());
    }
}
