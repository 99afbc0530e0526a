package com.yandex.dalveto.androidapp.money.transactions

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem

import java.math.BigDecimal

import wf.c0_2

/**
 * Each request returns a c0_2 whose element type is left unspecified.
 */
interface WithdrawTransactionAPIRequests {

    fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, amount: BigDecimal): c0_2<*>

    fun fetchUpdatesRx(fromTs: Long): c0_2<*>

    fun cancelOnServerRx(transactionId: Long): c0_2<*>
}
