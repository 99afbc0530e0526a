package com.yandex.dalveto.androidapp.money.accounts.associated

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import wf.Completable
import wf.c0_2

/**
 * Server calls for worker payment accounts; failures are delivered through the returned streams.
 */
interface AccountsAPIRequests {
    fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, details: Account.Details): c0_2<Account>
    fun updateOnServerRx(account: Account): c0_2<Account>
    fun deleteOnServerRx(accountId: Long): Completable
}
