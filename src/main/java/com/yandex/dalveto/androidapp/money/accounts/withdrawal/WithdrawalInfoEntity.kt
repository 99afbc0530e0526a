/*
 * Plain value holder for withdrawal info, with min amount and fee ratio kept as nullable strings.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal

data class WithdrawalInfoEntity(
    val id: Long,
    val paymentSystem: String,
    val minAmount: String?,
    val feeRatio: String?,
    val details: String
)
