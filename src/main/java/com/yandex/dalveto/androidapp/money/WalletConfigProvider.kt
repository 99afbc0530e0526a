/*
 * Combines the ruble exchange rate and the per-payment-system USD tax rates into one WalletConfig.
 * An absent rate is passed to it as null.
 */
package com.yandex.dalveto.androidapp.money

import io.reactivex.functions.BiFunction
import com.yandex.dalveto.androidapp.money.systems.WalletConfig
import io.reactivex.Single

class WalletConfigProvider(
        private val exchangeRateInteractor: ExchangeRateInteractor,
        private val walletsTaxInteractor: WalletsTaxProvider
) {

    fun walletConfig(): Single<WalletConfig> {
        // zip emits only after both singles succeed. WalletsTaxProvider replaces errors with an
        // empty map, and the shown rub() implementation replaces them with an empty optional.
        return Single.zip(
                exchangeRateInteractor.rub(),
                walletsTaxInteractor.walletsTaxesUsd(),
                BiFunction { exchangeRate, walletTaxes ->
                    WalletConfig(exchangeRate.orNull(), walletTaxes)
                }
        )
    }

}
