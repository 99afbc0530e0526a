/*
 * Supplies WalletsTaxProvider instances for Dagger from an EnvInteractor provider. Each get
 * resolves the provider and constructs a new WalletsTaxProvider, with nothing cached in the
 * factory.
 */
package com.yandex.dalveto.androidapp.money;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletsTaxProvider_Factory implements Factory {
    private final Provider envInteractorProvider;

    public WalletsTaxProvider_Factory(Provider envInteractorProvider) {
        this.envInteractorProvider = envInteractorProvider;
    }

    public static WalletsTaxProvider_Factory create(Provider envInteractorProvider) {
        return new WalletsTaxProvider_Factory(envInteractorProvider);
    }

    public static WalletsTaxProvider newInstance(EnvInteractor envInteractor) {
        return new WalletsTaxProvider(envInteractor);
    }

    @Override // javax.inject.Provider
    public WalletsTaxProvider get() {
        // The raw provider value is cast here, so a provider of the wrong type fails at injection
        // time.
        return newInstance((EnvInteractor) this.envInteractorProvider.get());
    }
}
