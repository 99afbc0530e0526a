package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import wf.b_2
import wf.c0_2
import wg.a_2

class WithdrawTransactionsRepositoryImpl(
    private val withdrawalTransactionsTable: WithdrawTransactionsTable
) : WithdrawTransactionsRepository {

    /**
     * Errors here and in hasReceipts are not mapped to an AssignmentErrorCode.
     */
    override fun hasSuccessfulTransactions(): c0_2<Boolean> {
        return c0_2.fromCallable<Boolean> { withdrawalTransactionsTable.hasSuccessfulTransactions() }
            .subscribeOn(a_2.c())
    }

    override fun hasReceipts(): c0_2<Boolean> {
        return c0_2.fromCallable<Boolean> { withdrawalTransactionsTable.hasReceipts() }
            .subscribeOn(a_2.c())
    }

    /**
     * limit is forwarded unchanged to the table.
     */
    override fun load(limit: Int): c0_2<List<WithdrawTransaction>> {
        return c0_2.fromCallable { withdrawalTransactionsTable.load(limit) }
            .subscribeOn(a_2.c())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_WITHDRAWAL_TRANSACTIONS_ERROR.onErrorResumeSingle())
    }

    override fun loadMinWaitingStartTs(): c0_2<Long> {
        return c0_2.fromCallable<Long> { withdrawalTransactionsTable.loadMinWaitingStartTs() }
            .subscribeOn(a_2.c())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_MIN_WAITING_TRANSACTIONS_ERROR.onErrorResumeSingle())
    }

    /**
     * On success this emits the same instance that was passed in, not a row re-read from the
     * table. If the write fails, the mapped error is emitted instead.
     */
    override fun save(withdrawalTransaction: WithdrawTransaction): c0_2<WithdrawTransaction> {
        return b_2.G { withdrawalTransactionsTable.save(withdrawalTransaction) }
            .S(a_2.c())
            .Q(AssignmentErrorCode.SAVE_WITHDRAWAL_TRANSACTION_ERROR.onErrorResumeCompletable())
            .l(c0_2.just<WithdrawTransaction>(withdrawalTransaction))
    }

    /**
     * The whole list goes to the table in one call. Failures are reported once as
     * SAVE_WITHDRAWAL_TRANSACTIONS_ERROR.
     */
    override fun saveBatch(transactions: List<WithdrawTransaction>): b_2 {
        return b_2.G { withdrawalTransactionsTable.saveBatch(transactions) }
            .S(a_2.c())
            .Q(AssignmentErrorCode.SAVE_WITHDRAWAL_TRANSACTIONS_ERROR.onErrorResumeCompletable())
    }
}
