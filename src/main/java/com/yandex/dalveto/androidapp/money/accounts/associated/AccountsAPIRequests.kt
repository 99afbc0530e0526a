/*
 * Contract for creating, updating and deleting worker money accounts on the server as Rx streams:
 * create and update emit the resulting Account, while delete only completes or fails.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import io.reactivex.Completable
import io.reactivex.Single

interface AccountsAPIRequests {
    fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, details: Account.Details): Single<Account>
    fun updateOnServerRx(account: Account): Single<Account>
    fun deleteOnServerRx(accountId: Long): Completable
}
