/*
 * Declares reactive loading and whole-list replacement of stored withdrawal infos.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo
import io.reactivex.Completable
import io.reactivex.Single

interface WithdrawalInfoRepository {
    fun load(): Single<List<WithdrawalInfo>>

    fun replace(withdrawalInfos: List<WithdrawalInfo>): Completable
}
