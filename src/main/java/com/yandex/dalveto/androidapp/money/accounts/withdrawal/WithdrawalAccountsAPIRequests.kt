package com.yandex.dalveto.androidapp.money.accounts.withdrawal

import wf.c0_2

interface WithdrawalAccountsAPIRequests {
    /**
     * The shown implementation emits only supported accounts.
     */
    fun fetchWithdrawalAccounts(): c0_2<List<WithdrawalAccount>>
}
