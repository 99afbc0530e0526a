/*
 * Supplies WalletConfigProvider instances for Dagger from two providers, one for the exchange-rate
 * interactor and one for the wallets tax provider. Each get resolves both providers in
 * constructor-argument order and builds a new WalletConfigProvider. The factory keeps only the
 * providers and never a built instance.
 */
package com.yandex.dalveto.androidapp.money;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletConfigProvider_Factory implements Factory {
    private final Provider exchangeRateInteractorProvider;
    /**
     * Although the name says interactor, this provider must yield a WalletsTaxProvider, because
     * get casts its value to that type.
     */
    private final Provider walletsTaxInteractorProvider;

    public WalletConfigProvider_Factory(Provider exchangeRateInteractorProvider, Provider walletsTaxInteractorProvider) {
        this.exchangeRateInteractorProvider = exchangeRateInteractorProvider;
        this.walletsTaxInteractorProvider = walletsTaxInteractorProvider;
    }

    public static WalletConfigProvider_Factory create(Provider exchangeRateInteractorProvider, Provider walletsTaxInteractorProvider) {
        return new WalletConfigProvider_Factory(exchangeRateInteractorProvider, walletsTaxInteractorProvider);
    }

    public static WalletConfigProvider newInstance(ExchangeRateInteractor exchangeRateInteractor, WalletsTaxProvider walletsTaxProvider) {
        return new WalletConfigProvider(exchangeRateInteractor, walletsTaxProvider);
    }

    @Override // javax.inject.Provider
    public WalletConfigProvider get() {
        return newInstance((ExchangeRateInteractor) this.exchangeRateInteractorProvider.get(), (WalletsTaxProvider) this.walletsTaxInteractorProvider.get());
    }
}
