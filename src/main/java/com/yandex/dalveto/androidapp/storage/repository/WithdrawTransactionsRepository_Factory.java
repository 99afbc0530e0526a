/*
 * Supplies WithdrawTransactionsRepository objects to Dagger from a stored Provider of
 * WithdrawTransactionsTable; create only wraps the provider, and the table is not resolved until
 * get runs.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;

import javax.inject.Provider;

public final class WithdrawTransactionsRepository_Factory implements Factory<WithdrawTransactionsRepository> {
    private final Provider<WithdrawTransactionsTable> withdrawalTransactionsTableProvider;

    public WithdrawTransactionsRepository_Factory(Provider<WithdrawTransactionsTable> withdrawalTransactionsTableProvider) {
        this.withdrawalTransactionsTableProvider = withdrawalTransactionsTableProvider;
    }

    @Override // Provider
    public WithdrawTransactionsRepository get() {
        // Every call builds a separate repository around a freshly resolved table; this factory
        // keeps no instance, so any sharing has to be arranged outside it.
        return new WithdrawTransactionsRepository(this.withdrawalTransactionsTableProvider.get());
    }

    public static Factory<WithdrawTransactionsRepository> create(Provider<WithdrawTransactionsTable> withdrawalTransactionsTableProvider) {
        return new WithdrawTransactionsRepository_Factory(withdrawalTransactionsTableProvider);
    }
}
