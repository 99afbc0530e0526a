/*
 * Implements WithdrawalInfoRepository over WithdrawalInfoTable. Each method defers a single table
 * call to the io scheduler and maps its failure to a DatabaseError code.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@WorkerScope
class WithdrawalInfoRepositoryImpl(
    private val withdrawalInfoTable: WithdrawalInfoTable
) : WithdrawalInfoRepository {
    /**
     * The query runs on each subscription, the table's list passes through unchanged, and failures
     * become LOAD_WITHDRAWAL_INFOS_ERROR.
     */
    override fun load(): Single<List<WithdrawalInfo>> {
        return Single.fromCallable { withdrawalInfoTable.load() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_WITHDRAWAL_INFOS_ERROR.wrapSingle())
    }

    /**
     * The list is handed to the table in one call when the returned Completable is subscribed. Failures
     * become REPLACE_WITHDRAWAL_INFOS_ERROR.
     */
    override fun replace(withdrawalInfos: List<WithdrawalInfo>): Completable {
        return Completable.fromAction { withdrawalInfoTable.replace(withdrawalInfos) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_WITHDRAWAL_INFOS_ERROR.wrapCompletable())
    }

}
