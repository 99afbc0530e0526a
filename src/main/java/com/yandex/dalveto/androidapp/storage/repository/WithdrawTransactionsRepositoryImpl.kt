/*
 * Implements WithdrawTransactionsRepository over WithdrawTransactionsTable, with one deferred
 * table call per method that runs on the io scheduler. Most methods map failures to a
 * DatabaseError code; both existence checks do not, so their raw exceptions reach subscribers.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WithdrawTransactionsRepositoryImpl(
    private val withdrawalTransactionsTable: WithdrawTransactionsTable
) : WithdrawTransactionsRepository {

    /**
     * No onErrorResumeNext here, so a table exception reaches the subscriber unmapped; hasReceipts
     * below works the same way.
     */
    override fun hasSuccessfulTransactions(): Single<Boolean> {
        return Single.fromCallable<Boolean> { withdrawalTransactionsTable.hasSuccessfulTransactions() }
            .subscribeOn(Schedulers.io())
    }

    override fun hasReceipts(): Single<Boolean> {
        return Single.fromCallable<Boolean> { withdrawalTransactionsTable.hasReceipts() }
            .subscribeOn(Schedulers.io())
    }

    override fun load(limit: Int): Single<List<WithdrawTransaction>> {
        return Single.fromCallable { withdrawalTransactionsTable.load(limit) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_WITHDRAWAL_TRANSACTIONS_ERROR.wrapSingle())
    }

    /**
     * The Single emits exactly what the table returns, and failures become
     * LOAD_MIN_WAITING_TRANSACTIONS_ERROR.
     */
    override fun loadMinWaitingStartTs(): Single<Long> {
        return Single.fromCallable<Long> { withdrawalTransactionsTable.loadMinWaitingStartTs() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_MIN_WAITING_TRANSACTIONS_ERROR.wrapSingle())
    }

    /**
     * The write runs as a Completable. Only after it completes does andThen emit the same instance
     * that was passed in. If the write fails, the mapped SAVE_WITHDRAWAL_TRANSACTION_ERROR ends
     * the chain, and the object is never emitted.
     */
    override fun save(withdrawalTransaction: WithdrawTransaction): Single<WithdrawTransaction> {
        return Completable.fromAction { withdrawalTransactionsTable.save(withdrawalTransaction) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.SAVE_WITHDRAWAL_TRANSACTION_ERROR.wrapCompletable())
            .andThen(Single.just<WithdrawTransaction>(withdrawalTransaction))
    }

    /**
     * The whole list goes to the table in one call, and a failure maps to
     * SAVE_WITHDRAWAL_TRANSACTIONS_ERROR.
     */
    override fun saveBatch(transactions: List<WithdrawTransaction>): Completable {
        return Completable.fromAction { withdrawalTransactionsTable.saveBatch(transactions) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.SAVE_WITHDRAWAL_TRANSACTIONS_ERROR.wrapCompletable())
    }
}
