package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;

import javax.a.a_2;

/**
 * The WithdrawTransactionsTable provider is held unresolved and queried on each get(), so a new
 * repository is built for every call.
 */
public final class WithdrawTransactionsRepository_Factory implements b_2<WithdrawTransactionsRepository> {
    private final a_2<WithdrawTransactionsTable> withdrawalTransactionsTableProvider;

    public WithdrawTransactionsRepository_Factory(a_2<WithdrawTransactionsTable> withdrawalTransactionsTableProvider) {
        this.withdrawalTransactionsTableProvider = withdrawalTransactionsTableProvider;
    }

    @Override // javax.a.a_2
    public WithdrawTransactionsRepository get() {
        return new WithdrawTransactionsRepository(this.withdrawalTransactionsTableProvider.get());
    }

    /**
     * Static shortcut with the same effect as calling the constructor.
     */
    public static b_2<WithdrawTransactionsRepository> create(a_2<WithdrawTransactionsTable> withdrawalTransactionsTableProvider) {
        return new WithdrawTransactionsRepository_Factory(withdrawalTransactionsTableProvider);
    }
}
