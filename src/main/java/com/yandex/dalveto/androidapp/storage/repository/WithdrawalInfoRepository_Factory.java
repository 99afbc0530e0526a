/*
 * Supplies WithdrawalInfoRepository objects to Dagger from a stored Provider of
 * WithdrawalInfoTable; create only wraps the provider.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable;

import javax.inject.Provider;

public final class WithdrawalInfoRepository_Factory implements Factory<WithdrawalInfoRepository> {
    private final Provider<WithdrawalInfoTable> withdrawalInfoTableProvider;

    /**
     * The parameter name differs from the field, but both hold the same WithdrawalInfoTable
     * provider.
     */
    public WithdrawalInfoRepository_Factory(Provider<WithdrawalInfoTable> withdrawalPresetTableProvider) {
        this.withdrawalInfoTableProvider = withdrawalPresetTableProvider;
    }

    @Override // Provider
    public WithdrawalInfoRepository get() {
        // Builds a new repository per call, resolving the table only at this point.
        return new WithdrawalInfoRepository(this.withdrawalInfoTableProvider.get());
    }

    public static Factory<WithdrawalInfoRepository> create(Provider<WithdrawalInfoTable> withdrawalPresetTableProvider) {
        return new WithdrawalInfoRepository_Factory(withdrawalPresetTableProvider);
    }
}
