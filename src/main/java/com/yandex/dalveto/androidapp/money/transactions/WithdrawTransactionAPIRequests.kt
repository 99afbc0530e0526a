package com.yandex.dalveto.androidapp.money.transactions

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem

import java.math.BigDecimal

import io.reactivex.Single

/**
 * Each request returns the transaction or transactions that the server answers with.
 */
interface WithdrawTransactionAPIRequests {

    fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, amount: BigDecimal): Single<WithdrawTransaction>

    fun fetchUpdatesRx(fromTs: Long): Single<List<WithdrawTransaction>>

    fun cancelOnServerRx(transactionId: Long): Single<WithdrawTransaction>
}
