/*
 * Dagger factory for WithdrawTransactionsRepositoryImpl. It keeps one provider of
 * WithdrawTransactionsTable, and get() asks it for a table and hands that to newInstance.
 * newInstance simply calls the constructor, so every get() produces a separate repository.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawTransactionsRepositoryImpl_Factory implements Factory {
    private final Provider withdrawalTransactionsTableProvider;

    public WithdrawTransactionsRepositoryImpl_Factory(Provider withdrawalTransactionsTableProvider) {
        this.withdrawalTransactionsTableProvider = withdrawalTransactionsTableProvider;
    }

    public static WithdrawTransactionsRepositoryImpl_Factory create(Provider withdrawalTransactionsTableProvider) {
        return new WithdrawTransactionsRepositoryImpl_Factory(withdrawalTransactionsTableProvider);
    }

    public static WithdrawTransactionsRepositoryImpl newInstance(WithdrawTransactionsTable withdrawTransactionsTable) {
        return new WithdrawTransactionsRepositoryImpl(withdrawTransactionsTable);
    }

    @Override
    public WithdrawTransactionsRepositoryImpl get() {
        // Because the Provider is raw, the cast to WithdrawTransactionsTable is checked only when
        // get() runs, and a provider of another type throws ClassCastException here.
        return newInstance((WithdrawTransactionsTable) this.withdrawalTransactionsTableProvider.get());
    }
}
