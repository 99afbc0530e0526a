/*
 * Supplies LocalizationServiceImpl instances to dependency injection from a single
 * LanguagesInteractor provider. get resolves the provider on each call and passes the result to
 * newInstance, which calls the constructor, so every call yields a new service.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationServiceImpl_Factory implements Factory<LocalizationServiceImpl> {
    private final Provider<LanguagesInteractor> languagesInteractorProvider;

    public LocalizationServiceImpl_Factory(Provider<LanguagesInteractor> languagesInteractorProvider) {
        this.languagesInteractorProvider = languagesInteractorProvider;
    }

    public static LocalizationServiceImpl_Factory create(Provider<LanguagesInteractor> languagesInteractorProvider) {
        return new LocalizationServiceImpl_Factory(languagesInteractorProvider);
    }

    public static LocalizationServiceImpl newInstance(LanguagesInteractor languagesInteractor) {
        return new LocalizationServiceImpl(languagesInteractor);
    }

    @Override
    public LocalizationServiceImpl get() {
        // The interactor is fetched only here, when a service is built, not when the factory is
        // created.
        return newInstance(this.languagesInteractorProvider.get());
    }
}
