/*
 * Declares storage of complaint records, plus one combined step that first purges old records and
 * then reads the rest.
 */
package com.yandex.dalveto.androidapp.complains.data.dao

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity
import java.time.Instant

abstract class ComplaintsHistoryDao {

    /**
     * Deleting first means the returned list no longer holds what deleteOldComplaints removed.
     */
    open fun truncateAndGetCombinedComplaints(minAllowedTimestamp: Instant): List<ComplaintEntity> {
        deleteOldComplaints(minAllowedTimestamp)
        return getAllComplaints()
    }

    abstract fun insertComplaint(complaint: ComplaintEntity)

    abstract fun deleteOldComplaints(minAllowedTimestamp: Instant)

    abstract fun getAllComplaints(): List<ComplaintEntity>
}
