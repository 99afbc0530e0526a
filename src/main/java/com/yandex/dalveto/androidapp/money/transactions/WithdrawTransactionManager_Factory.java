/*
 * Builds a WithdrawTransactionManager for the dependency graph from a requests object and a
 * repository taken from its providers. Every get call asks both providers again and returns a new
 * manager, and create is a static shortcut for the constructor.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;

import javax.inject.Provider;

public final class WithdrawTransactionManager_Factory implements Factory<WithdrawTransactionManager> {
    private final Provider<WithdrawTransactionAPIRequests> requestsProvider;
    private final Provider<WithdrawTransactionsRepository> repositoryProvider;

    public WithdrawTransactionManager_Factory(Provider<WithdrawTransactionAPIRequests> requestsProvider, Provider<WithdrawTransactionsRepository> repositoryProvider) {
        this.requestsProvider = requestsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WithdrawTransactionManager get() {
        // Java evaluates arguments left to right, so the requests provider is asked first, and if
        // it throws, the repository provider is never asked.
        return new WithdrawTransactionManager(this.requestsProvider.get(), this.repositoryProvider.get());
    }

    public static Factory<WithdrawTransactionManager> create(Provider<WithdrawTransactionAPIRequests> requestsProvider, Provider<WithdrawTransactionsRepository> repositoryProvider) {
        return new WithdrawTransactionManager_Factory(requestsProvider, repositoryProvider);
    }
}
