/*
 * Reads and replaces income items through IncomeDao. Each call is deferred into an RxJava source
 * that runs on the io scheduler. Any failure is routed to the source built by the matching
 * DatabaseError entry, aliased here as AssignmentErrorCode, so every operation reports its own
 * error code.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.storage.IncomeDao
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@WorkerScope
class IncomeRepository(
    private val incomeDao: IncomeDao
) {

    fun load(): Single<List<CommonIncomeItem>> {
        return Single.fromCallable { incomeDao.selectAll() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_INCOMES_ERROR.wrapSingle())
    }

    fun load(from: Date, to: Date): Single<List<CommonIncomeItem>> {
        // Both dates are reduced to epoch milliseconds through getTime before reaching the DAO.
        // For example, a Date at the epoch plus one second is passed as 1000.
        return Single.fromCallable { incomeDao.select(from.time, to.time) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_INCOMES_FOR_PERIOD_ERROR.wrapSingle())
    }

    fun replace(items: List<CommonIncomeItem>): Completable {
        // The whole list goes to a single DAO call, so this method does not split the replacement
        // into per-item writes.
        return Completable.fromAction { incomeDao.replaceAll(items) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_INCOMES_ERROR.wrapCompletable())
    }
}
