/*
 * Holds a snapshot of a worker's wallets, as built by MoneyAccountsInteractorImpl: wallet data per
 * payment system plus three flags, all fixed in final fields at construction.
 */
package com.yandex.dalveto.androidapp.money.accounts;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;

import java.util.Map;

public class WalletsInfo {

    private final Map<PaymentSystem<?, ? extends WalletData>, ? extends WalletData> walletsData;
    /**
     * True when at least one withdrawal account had an associated account, whether supported or
     * not.
     */
    private final boolean hasAssotiatedAccounts;
    /**
     * False when the worker lacks transaction-create authority or the self-employment status
     * blocks withdrawal.
     */
    private final boolean isWithdrawEnabled;
    /**
     * Uses the same blocking statuses as withdrawal, but is gated by the wallet-edit authority
     * instead.
     */
    private final boolean isWalletEditEnabled;

    public WalletsInfo(Map<PaymentSystem<?, ? extends WalletData>, ? extends WalletData> walletsData,
                       boolean hasAssotiatedAccounts,
                       boolean isWithdrawEnabled,
                       boolean isWalletEditEnabled) {
        this.walletsData = walletsData;
        this.hasAssotiatedAccounts = hasAssotiatedAccounts;
        this.isWithdrawEnabled = isWithdrawEnabled;
        this.isWalletEditEnabled = isWalletEditEnabled;
    }

    public Map<PaymentSystem<?, ? extends WalletData>, ? extends WalletData> getWalletsData() {
        return walletsData;
    }

    public boolean hasAssotiatedAccounts() {
        return hasAssotiatedAccounts;
    }

    public boolean isWalletEditEnabled() {
        return isWalletEditEnabled;
    }

    public boolean isWithdrawEnabled() {
        return isWithdrawEnabled;
    }
}
