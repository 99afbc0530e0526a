/*
 * Serializable account data: account number, country code and money operator, all required
 * strings.
 */
package com.yandex.dalveto.androidapp.money.systems

import kotlinx.serialization.Serializable

@Serializable
internal data class FlutterwaveBackendAccount(
    val accountNumber: String,
    val countryCode: String,
    val moneyOperator: String,
)
