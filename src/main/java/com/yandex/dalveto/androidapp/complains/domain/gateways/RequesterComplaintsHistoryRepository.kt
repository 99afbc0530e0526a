/*
 * Durable history of dialog shows. The read takes a cutoff instant, and its name says records
 * older than that cutoff are dropped. addShownComplaint appends one show for a project.
 */
package com.yandex.dalveto.androidapp.complains.domain.gateways

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity

import java.time.Instant

import io.reactivex.Completable
import io.reactivex.Single

interface RequesterComplaintsHistoryRepository {
    fun getComplaintsAndTruncateOldOnes(minAllowedTimestamp: Instant): Single<List<ComplaintEntity>>
    fun addShownComplaint(projectId: Long, date: Instant): Completable
}
