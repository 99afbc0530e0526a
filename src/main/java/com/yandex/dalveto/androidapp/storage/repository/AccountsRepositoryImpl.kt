/*
 * Each AccountsTable call runs inside an RxJava source that does nothing until subscribed, then
 * executes on the io scheduler. On failure, the source continues with the one returned by the wrap
 * method of the matching DatabaseError entry, imported here under the alias AssignmentErrorCode.
 * Callers therefore get one error code per operation rather than the table's own exception.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AccountsRepositoryImpl(
    private val accountsTable: AccountsTable
) : AccountsRepository {

    override fun replace(account: Account): Single<Account> {
        // The table is written first and then the same account instance is emitted. If the write
        // throws, andThen is never reached and the subscriber sees the wrapped error instead.
        return Completable.fromAction { accountsTable.replace(account) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_ACCOUNT_ERROR.wrapCompletable())
            .andThen(Single.just(account))
    }

    override fun replace(accounts: List<Account>): Completable {
        return Completable.fromAction { accountsTable.replace(accounts) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_ACCOUNTS_ERROR.wrapCompletable())
    }

    override fun delete(accountId: Long): Completable {
        return Completable.fromAction { accountsTable.delete(accountId) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.DELETE_ACCOUNT_ERROR.wrapCompletable())
    }

    override fun load(): Single<Map<String, Account>> {
        return Single.fromCallable { accountsTable.load() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_ACCOUNTS_ERROR.wrapSingle())
    }

    override fun load(paymentSystem: PaymentSystem<*, *>): Maybe<Account> {
        // In RxJava 2, Maybe.fromCallable completes empty when the callable returns null. So if
        // the table finds no account for this payment system, the result is an empty Maybe, not an
        // error.
        return Maybe.fromCallable { accountsTable.load(paymentSystem) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_ACCOUNT_ERROR.wrapMaybe())
    }

}
