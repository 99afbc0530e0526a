/*
 * Pairs a payment system's withdrawal settings with an account, which may be missing, and says
 * whether the pair is supported. The payment system is looked up by the name stored in
 * WithdrawalInfo.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;

public class WithdrawalAccount {
    private final WithdrawalInfo withdrawalInfo;

    /**
     * May be null; isSupported then judges by withdrawalInfo alone.
     */
    private final Account account;

    public WithdrawalAccount(WithdrawalInfo withdrawalInfo, Account account) {
        this.withdrawalInfo = withdrawalInfo;
        this.account = account;
    }

    public PaymentSystem<? extends Account.Details, ? extends WalletData> getPaymentSystem() {
        return PaymentSystems.valueOf(withdrawalInfo.getPaymentSystemName());
    }

    /**
     * Example: supported info with a null account gives true, while supported info with an
     * unsupported account gives false.
     */
    public boolean isSupported() {
        return withdrawalInfo.isSupported() && (account == null || account.isSupported());
    }

    public Account getAccount() {
        return account;
    }

    public WithdrawalInfo getWithdrawalInfo() {
        return withdrawalInfo;
    }
}
