package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable;

import javax.a.a_2;

/**
 * The withdrawalPresetTableProvider argument supplies a WithdrawalInfoTable. That table is fetched
 * anew on each get() to build a new repository.
 */
public final class WithdrawalInfoRepository_Factory implements b_2<WithdrawalInfoRepository> {
    private final a_2<WithdrawalInfoTable> withdrawalInfoTableProvider;

    public WithdrawalInfoRepository_Factory(a_2<WithdrawalInfoTable> withdrawalPresetTableProvider) {
        this.withdrawalInfoTableProvider = withdrawalPresetTableProvider;
    }

    @Override // javax.a.a_2
    public WithdrawalInfoRepository get() {
        return new WithdrawalInfoRepository(this.withdrawalInfoTableProvider.get());
    }

    public static b_2<WithdrawalInfoRepository> create(a_2<WithdrawalInfoTable> withdrawalPresetTableProvider) {
        return new WithdrawalInfoRepository_Factory(withdrawalPresetTableProvider);
    }
}
