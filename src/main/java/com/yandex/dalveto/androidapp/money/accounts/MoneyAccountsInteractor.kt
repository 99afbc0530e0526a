/*
 * Contract for managing payout accounts per payment system. It reads locally stored accounts and
 * wallet info, syncs withdrawal accounts from the server, creates, updates and deletes accounts,
 * and fetches a Payoneer login link.
 */
package com.yandex.dalveto.androidapp.money.accounts

import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface MoneyAccountsInteractor {
    fun loadLocalAccount(paymentSystem: PaymentSystem<*, *>): Maybe<Account>
    fun loadLocalWalletsInfo(): Single<WalletsInfo>
    fun syncFromServer(): Single<List<WithdrawalAccount>>

    fun createRx(paymentSystem: PaymentSystem<*, *>, details: Account.Details): Single<Account>
    fun updateRx(account: Account): Single<Account>
    fun deleteAccountRx(paymentSystem: PaymentSystem<*, *>): Completable
    fun payoneerLoginLink(): Single<String>
}
