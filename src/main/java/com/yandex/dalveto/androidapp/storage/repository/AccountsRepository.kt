/*
 * Declares asynchronous account storage: replacing one account or a list, deleting by numeric id,
 * loading every account as a map keyed by string, and an optional lookup for one payment system.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface AccountsRepository {

    fun replace(accounts: List<Account>): Completable
    fun replace(account: Account): Single<Account>

    fun delete(accountId: Long): Completable

    fun load(): Single<Map<String, Account>>
    fun load(paymentSystem: PaymentSystem<*, *>): Maybe<Account>
}
