package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import wf.b_2
import wf.c0_2
import wg.a_2

@WorkerScope
class WithdrawalInfoRepositoryImpl(
    private val withdrawalInfoTable: WithdrawalInfoTable
) : WithdrawalInfoRepository {
    /**
     * Table read failures surface as LOAD_WITHDRAWAL_INFOS_ERROR instead of the original
     * exception.
     */
    override fun load(): c0_2<List<WithdrawalInfo>> {
        return c0_2.fromCallable { withdrawalInfoTable.load() }
            .subscribeOn(a_2.c())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_WITHDRAWAL_INFOS_ERROR.onErrorResumeSingle())
    }

    /**
     * The list is handed to the table in one call when the returned b_2 is subscribed. Failures
     * become REPLACE_WITHDRAWAL_INFOS_ERROR.
     */
    override fun replace(withdrawalInfos: List<WithdrawalInfo>): b_2 {
        return b_2.G { withdrawalInfoTable.replace(withdrawalInfos) }
            .S(a_2.c())
            .Q(AssignmentErrorCode.REPLACE_WITHDRAWAL_INFOS_ERROR.onErrorResumeCompletable())
    }

}
