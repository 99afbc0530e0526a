/*
 * Declares withdrawal operations for callers as Rx types: cancel and create a transaction, load a
 * limited number of stored ones, sync from the server, and check for successful transactions or
 * receipts.
 */
package com.yandex.dalveto.androidapp.money.transactions

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal

interface WithdrawTransactionInteractor {
    fun cancel(transactionId: Long): Single<WithdrawTransaction>
    fun create(paymentSystem: PaymentSystem<*, *>, amount: BigDecimal): Single<WithdrawTransaction>
    fun load(limit: Int): Single<List<WithdrawTransaction>>
    fun syncFromServer(): Completable
    fun hasSuccessfulTransactions(): Single<Boolean>
    fun hasReceipts(): Single<Boolean>
}
