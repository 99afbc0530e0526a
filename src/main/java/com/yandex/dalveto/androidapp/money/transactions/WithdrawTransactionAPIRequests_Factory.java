package com.yandex.dalveto.androidapp.money.transactions;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Builds WithdrawTransactionAPIRequests from a Context provider.
 */
public final class WithdrawTransactionAPIRequests_Factory implements b_2<WithdrawTransactionAPIRequests> {
    private final a_2<Context> contextProvider;

    public WithdrawTransactionAPIRequests_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WithdrawTransactionAPIRequests get() {
        return newWithdrawTransactionAPIRequests(this.contextProvider.get());
    }

    public static b_2<WithdrawTransactionAPIRequests> create(a_2<Context> contextProvider) {
        return new WithdrawTransactionAPIRequests_Factory(contextProvider);
    }

    /**
     * Lets callers build the requests directly from a Context without a provider.
     */
    public static WithdrawTransactionAPIRequests newWithdrawTransactionAPIRequests(Context context) {
        return new WithdrawTransactionAPIRequests(context);
    }
}
