package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo
import wf.b_2
import wf.c0_2

/**
 * replace takes the complete list in one call rather than single items.
 */
interface WithdrawalInfoRepository {
    fun load(): c0_2<List<WithdrawalInfo>>

    fun replace(withdrawalInfos: List<WithdrawalInfo>): b_2
}
