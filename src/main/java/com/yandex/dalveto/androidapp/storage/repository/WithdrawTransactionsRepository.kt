package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction
import wf.b_2
import wf.c0_2

/**
 * save returns the stored transaction. saveBatch only signals completion for the whole list.
 */
interface WithdrawTransactionsRepository {
    fun hasSuccessfulTransactions(): c0_2<Boolean>

    fun hasReceipts(): c0_2<Boolean>

    fun load(limit: Int): c0_2<List<WithdrawTransaction>>

    fun loadMinWaitingStartTs(): c0_2<Long>

    fun save(withdrawalTransaction: WithdrawTransaction): c0_2<WithdrawTransaction>

    fun saveBatch(transactions: List<WithdrawTransaction>): b_2
}
