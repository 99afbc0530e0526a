/*
 * Declares reactive access to stored withdraw transactions: boolean existence checks, a limited
 * load, the smallest waiting start timestamp, and single or batch saves.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction
import io.reactivex.Completable
import io.reactivex.Single

interface WithdrawTransactionsRepository {
    fun hasSuccessfulTransactions(): Single<Boolean>

    fun hasReceipts(): Single<Boolean>

    fun load(limit: Int): Single<List<WithdrawTransaction>>

    fun loadMinWaitingStartTs(): Single<Long>

    fun save(withdrawalTransaction: WithdrawTransaction): Single<WithdrawTransaction>

    fun saveBatch(transactions: List<WithdrawTransaction>): Completable
}
