package com.yandex.dalveto.androidapp.money.transactions;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;

import javax.a.a_2;

/**
 * Builds WithdrawTransactionManager from providers for its API requests and repository.
 */
public final class WithdrawTransactionManager_Factory implements b_2<WithdrawTransactionManager> {
    private final a_2<WithdrawTransactionAPIRequests> requestsProvider;
    private final a_2<WithdrawTransactionsRepository> repositoryProvider;

    public WithdrawTransactionManager_Factory(a_2<WithdrawTransactionAPIRequests> requestsProvider, a_2<WithdrawTransactionsRepository> repositoryProvider) {
        this.requestsProvider = requestsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WithdrawTransactionManager get() {
        return new WithdrawTransactionManager(this.requestsProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; no provider is read until get is
     * called.
     */
    public static b_2<WithdrawTransactionManager> create(a_2<WithdrawTransactionAPIRequests> requestsProvider, a_2<WithdrawTransactionsRepository> repositoryProvider) {
        return new WithdrawTransactionManager_Factory(requestsProvider, repositoryProvider);
    }
}
