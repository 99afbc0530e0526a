/*
 * Storage operations for per-assignment online records keyed by assignment id, plus cleanup by
 * creation timestamp.
 */
package com.yandex.dalveto.androidapp.resources.v2.data

interface FinishingAssignmentsDataDao {

    fun getIsOnline(assignmentId: String): Boolean?

    fun insertIsOnlineOrIgnore(entity: FinishingAssignmentDataEntity)

    fun removeRecord(assignmentId: String)

    fun removeOutdated(timestamp: Long)
}
