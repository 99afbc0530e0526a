/*
 * Builds ExchangeRateInteractorImpl instances for Dagger from a provider of EnvInteractor. Each
 * get call asks the provider for an EnvInteractor and constructs a new interactor, so the factory
 * holds no interactor between calls.
 */
package com.yandex.dalveto.androidapp.money;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeRateInteractorImpl_Factory implements Factory {
    private final Provider envInteractorProvider;

    public ExchangeRateInteractorImpl_Factory(Provider envInteractorProvider) {
        this.envInteractorProvider = envInteractorProvider;
    }

    public static ExchangeRateInteractorImpl_Factory create(Provider envInteractorProvider) {
        return new ExchangeRateInteractorImpl_Factory(envInteractorProvider);
    }

    /**
     * This is the static path for a dependency that is already resolved, and get delegates here
     * after resolving the provider.
     */
    public static ExchangeRateInteractorImpl newInstance(EnvInteractor envInteractor) {
        return new ExchangeRateInteractorImpl(envInteractor);
    }

    @Override // javax.inject.Provider
    public ExchangeRateInteractorImpl get() {
        return newInstance((EnvInteractor) this.envInteractorProvider.get());
    }
}
