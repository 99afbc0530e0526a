/*
 * Wraps the complaints DAO in RxJava types, so each insert or read runs on subscription. Errors
 * from the DAO arrive as onError.
 */
package com.yandex.dalveto.androidapp.complains.data

import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.time.Instant

class RequesterComplaintsHistoryRepositoryImpl(private val dao: ComplaintsHistoryDao) : RequesterComplaintsHistoryRepository {

    /**
     * Stores one shown-complaint record for the project at the given time.
     */
    override fun addShownComplaint(projectId: Long, date: Instant) = Completable.fromAction {
        dao.insertComplaint(
                ComplaintEntity(0, projectId, date)
        )
    }

    /**
     * Deletion and reading both happen through the DAO's combined call, in that order, on the
     * subscribing thread.
     */
    override fun getComplaintsAndTruncateOldOnes(minAllowedTimestamp: Instant) = Single.fromCallable {
        dao.truncateAndGetCombinedComplaints(minAllowedTimestamp)
    }
}
