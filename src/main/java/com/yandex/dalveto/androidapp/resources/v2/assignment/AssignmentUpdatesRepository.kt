/*
 * Contract for recording assignment changes and observing them as an event stream; the constants
 * name the local broadcast actions and extras used to announce those changes.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo

import io.reactivex.Observable

interface AssignmentUpdatesRepository {
    companion object {
        const val ACTION_ASSIGNMENTS_SYNCED = "assignments_synced"
        const val ACTION_ASSIGNMENT_CREATED = "assignment_created" // value is Intent.putExtra(EXTRA_ASSIGNMENT_ID, assignmentId)
        const val ACTION_ASSIGNMENTS_UPDATED = "assignments_updated"
        const val ACTION_EXPIRED_ASSIGNMENTS_PROCESSED = "assignments_expire_processed"
        const val ACTION_ASSIGNMENT_FORCE_SUBMIT_ALLOWED = "assignment_force_submit_allowed"

        const val EXTRA_ASSIGNMENT_ID = "assignment_id"
        const val EXTRA_ASSIGNMENTS_UPDATE_INFO_LIST = "assignment_update_info_list"
    }

    fun saveAssignmentsSynced()
    fun saveAssignmentsUpdated(updatedAssignments: ArrayList<AssignmentUpdateInfo>)
    fun saveAssignmentsExpired(expiredAssignments: ArrayList<AssignmentUpdateInfo>)
    fun saveAssignmentCreated(assignmentId: String)
    fun saveAssignmentForceSubmitAllowed(assignmentId: String)

    /**
     * Stream of the events produced by the save methods; in the shown implementation a new
     * subscriber first receives the latest event.
     */
    fun updates(): Observable<AssignmentUpdateEvent>
}
