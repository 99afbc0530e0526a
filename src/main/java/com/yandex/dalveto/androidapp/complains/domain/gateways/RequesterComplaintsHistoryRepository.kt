package com.yandex.dalveto.androidapp.complains.domain.gateways

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity

import java.time.Instant

import wf.b_2
import wf.c0_2

interface RequesterComplaintsHistoryRepository {
    /**
     * The interactor passes now minus recentForProjectDialogLifespan as the cutoff.
     */
    fun getComplaintsAndTruncateOldOnes(minAllowedTimestamp: Instant): c0_2<List<ComplaintEntity>>
    fun addShownComplaint(projectId: Long, date: Instant): b_2
}
