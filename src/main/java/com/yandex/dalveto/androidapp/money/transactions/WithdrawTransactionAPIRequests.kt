package com.yandex.dalveto.androidapp.money.transactions

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem

import java.math.BigDecimal

import io.reactivex.Single

/**
 * Each request returns a Single whose element type is left unspecified.
 */
interface WithdrawTransactionAPIRequests {

    fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, amount: BigDecimal): Single<*>

    fun fetchUpdatesRx(fromTs: Long): Single<*>

    fun cancelOnServerRx(transactionId: Long): Single<*>
}
