/*
 * Supplies WithdrawTransactionAPIRequests to the dependency graph. Both get and the static helper
 * build a new WithdrawTransactionAPIRequestsImpl on every call.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WithdrawTransactionAPIRequestsImpl; the Context it is given is not read.
 */
public final class WithdrawTransactionAPIRequests_Factory implements Factory<WithdrawTransactionAPIRequests> {
    private final Provider<Context> contextProvider;

    public WithdrawTransactionAPIRequests_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WithdrawTransactionAPIRequests get() {
        // contextProvider.get() still runs on every call, so any work or failure inside that
        // provider still happens even though its result is dropped.
        return newWithdrawTransactionAPIRequests(this.contextProvider.get());
    }

    public static Factory<WithdrawTransactionAPIRequests> create(Provider<Context> contextProvider) {
        return new WithdrawTransactionAPIRequests_Factory(contextProvider);
    }

    public static WithdrawTransactionAPIRequests newWithdrawTransactionAPIRequests(Context context) {
        return new WithdrawTransactionAPIRequestsImpl();
    }
}
