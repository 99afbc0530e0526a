package com.yandex.dalveto.androidapp.complains.data

import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository
import d0.c_2
import d0.d_2
import d0.v_2
import java.time.Instant
import vg.f_2

class RequesterComplaintsHistoryRepositoryImpl(private val dao: ComplaintsHistoryDao) : RequesterComplaintsHistoryRepository {

    override fun addShownComplaint(projectId: Long, date: Instant) = c_2.b(d_2.a) {
        dao.insertComplaint(
                ComplaintEntity(0, projectId, date)
        )
    }

    /**
     * Pruning and reading happen in one DAO call, so the returned list is always taken after the
     * old rows are deleted.
     */
    override fun getComplaintsAndTruncateOldOnes(minAllowedTimestamp: Instant) = v_2.h(f_2.a_5) {
        dao.truncateAndGetCombinedComplaints(minAllowedTimestamp)
    }
}
