/*
 * Dagger factory that supplies WithdrawalInfoRepositoryImpl. It stores a WithdrawalInfoTable
 * provider and builds a new repository from the provider's table whenever get() is called.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalInfoRepositoryImpl_Factory implements Factory {
    private final Provider withdrawalInfoTableProvider;

    public WithdrawalInfoRepositoryImpl_Factory(Provider withdrawalInfoTableProvider) {
        this.withdrawalInfoTableProvider = withdrawalInfoTableProvider;
    }

    public static WithdrawalInfoRepositoryImpl_Factory create(Provider withdrawalInfoTableProvider) {
        return new WithdrawalInfoRepositoryImpl_Factory(withdrawalInfoTableProvider);
    }

    public static WithdrawalInfoRepositoryImpl newInstance(WithdrawalInfoTable withdrawalInfoTable) {
        return new WithdrawalInfoRepositoryImpl(withdrawalInfoTable);
    }

    @Override
    public WithdrawalInfoRepositoryImpl get() {
        // The provider is queried on every call. Its raw type leaves this cast unchecked until run
        // time, where a wrong type throws ClassCastException.
        return newInstance((WithdrawalInfoTable) this.withdrawalInfoTableProvider.get());
    }
}
