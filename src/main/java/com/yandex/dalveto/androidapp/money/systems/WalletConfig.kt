package com.yandex.dalveto.androidapp.money.systems

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Data class, that contains information, required to build [WalletView] for [PaymentSystem]'s.
 */
@Parcelize
data class WalletConfig(
    val exchangeRateRub: BigDecimal?,
    private val taxRatesUsd: Map<String, BigDecimal>
) : Parcelable {

    /**
     * Looked up by the system's name(). Returns null when no rate is configured for that system.
     */
    fun getTaxRateUsd(paymentSystem: PaymentSystem<*, *>): BigDecimal? {
        return taxRatesUsd[paymentSystem.name()]
    }
}
