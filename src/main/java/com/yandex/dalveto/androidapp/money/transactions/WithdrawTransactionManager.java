/*
 * Keeps withdrawal transactions in step between the server and local storage through RxJava
 * chains. syncFromServer finds the earliest start timestamp among waiting transactions, asks the
 * server for updates since then and saves them as a batch. create runs that sync before asking the
 * server to create a transaction, then saves the returned transaction. fetchFromStorage only reads
 * from local storage.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import android.database.Cursor;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

@WorkerScope
public class WithdrawTransactionManager {

    private final WithdrawTransactionAPIRequests requests;
    private final WithdrawTransactionsRepository repository;

    public WithdrawTransactionManager(WithdrawTransactionAPIRequests requests, WithdrawTransactionsRepository repository) {
        this.requests = requests;
        this.repository = repository;
    }

    public Single<WithdrawTransaction> create(PaymentSystem<?, ?> paymentSystem, BigDecimal amount) {
        Completable sync = syncFromServer();
        Single<WithdrawTransaction> source = sync.andThen(requests.createOnServerRx(paymentSystem, amount));
        // If the sync or the create request fails, the error ends the chain and nothing is saved.
        return source.flatMap(repository::save);
    }

    public Single<Cursor> fetchFromStorage(Collection<TransactionStatus> filterStatuses, int count) {
        return repository.load(filterStatuses, count);
    }

    public Completable syncFromServer() {
        Single<Long> startTimestamp = repository.loadMinWaitingStartTs();
        Single<List<WithdrawTransaction>> apiResult = startTimestamp.flatMap(requests::fetchUpdatesRx);
        // Nothing runs until the Completable is subscribed, and an error at any of the three steps
        // ends it.
        return apiResult.flatMapCompletable(repository::saveBatch);
    }
}
