/*
 * Contract for fetching withdrawal accounts as a single async result.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal

import io.reactivex.Single

interface WithdrawalAccountsAPIRequests {
    fun fetchWithdrawalAccounts(): Single<List<WithdrawalAccount>>
}
