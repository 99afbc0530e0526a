/*
 * Builds a map from payment system name to USD tax rate, read from the first environment update's
 * config. A payment system may name a JSON array field, and the first element of that array is
 * parsed as a decimal. Systems with no field name, array, element or parsable value are left out,
 * and any stream error gives an empty map.
 */
package com.yandex.dalveto.androidapp.money

import json.optStringOrNull
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import decimal.DecimalConverter
import java.math.BigDecimal
import java.util.LinkedHashMap
import org.json.JSONObject
import io.reactivex.Single

class WalletsTaxProvider(private val envInteractor: EnvInteractor) {

    fun walletsTaxesUsd(): Single<Map<PaymentSystemTypeName, BigDecimal>> {
        return envInteractor.envUpdates()
                .map<Map<PaymentSystemTypeName, BigDecimal>> { env ->
                    val taxes = LinkedHashMap<PaymentSystemTypeName, BigDecimal>()
                    // optTaxRate swallows a parse failure for one system, so the other systems'
                    // rates are still kept.
                    PaymentSystems.values().forEach { paymentSystem ->
                        env.config
                                ?.optTaxRate(paymentSystem)
                                ?.apply { taxes[paymentSystem.name()] = this }
                    }
                    taxes
                }
                .firstOrError()
                .onErrorReturnItem(emptyMap())
    }


    // First element of the payment system's tax rate array; null when missing or not a number
    private fun JSONObject.optTaxRate(paymentSystem: PaymentSystem<*,*>): BigDecimal? {
        return paymentSystem.taxRateFieldName
                ?.let { optJSONArray(it) }
                ?.optStringOrNull(0)
                ?.let { runCatching { DecimalConverter.convert(it) }.getOrNull() }
    }
}
