package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem

import jb.f_2

import wf.t_2
import wf.c0_2

interface ReferralRepository {
    fun replace(items: List<InvitedCountItem>): c0_2<List<InvitedCountItem>>
    fun load(): c0_2<List<InvitedCountItem>>
    fun saveLastVisitTs(ts: Long)
    /**
     * Emits after each change to the saved last visit timestamp.
     */
    fun referralScreenVisitTsUpdates(): t_2<f_2<Long>>
}
