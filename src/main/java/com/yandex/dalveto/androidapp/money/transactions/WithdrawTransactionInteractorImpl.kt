/*
 * Combines the withdrawal API requests with the local repository: server results are saved through
 * the repository, while load and the has-checks read only from it. Creating a transaction first
 * syncs from the server. Syncing fetches changes starting from the timestamp given by
 * loadMinWaitingStartTs and saves them as one batch.
 */
package com.yandex.dalveto.androidapp.money.transactions

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal

class WithdrawTransactionInteractorImpl(private val requests: WithdrawTransactionAPIRequests,
                                        private val repository: WithdrawTransactionsRepository) : WithdrawTransactionInteractor {

    override fun cancel(transactionId: Long): Single<WithdrawTransaction> {
        // The click is reported at subscription, before the cancel request. A failure in
        // reporting, in the request or in saving resumes with CANCEL_TRANSACTION_CLICKED.
        return trackCancelPendingTransactionClicked()
            .andThen(requests.cancelOnServerRx(transactionId))
            .flatMap(repository::save)
            .onErrorResumeNext(SettingsOperation.CANCEL_TRANSACTION_CLICKED.wrapSingle())
    }

    override fun create(paymentSystem: PaymentSystem<*, *>, amount: BigDecimal): Single<WithdrawTransaction> {
        // The create Single is subscribed only after the sync completes, so a failed sync skips
        // it; errors in this chain pass through without wrapping.
        return syncFromServer()
            .andThen(requests.createOnServerRx(paymentSystem, amount))
            .flatMap(repository::save)
    }

    override fun load(limit: Int): Single<List<WithdrawTransaction>> {
        return repository.load(limit)
    }

    override fun syncFromServer(): Completable {
        return repository.loadMinWaitingStartTs()
            .flatMap(requests::fetchUpdatesRx)
            .flatMapCompletable(repository::saveBatch)
    }

    override fun hasReceipts(): Single<Boolean> {
        return repository.hasReceipts()
    }

    override fun hasSuccessfulTransactions(): Single<Boolean> {
        return repository.hasSuccessfulTransactions()
    }

    private fun trackCancelPendingTransactionClicked(): Completable {
        return Completable.fromAction { ErrorReporter.report("cancel_pending_transaction_clicked") }
    }
}
