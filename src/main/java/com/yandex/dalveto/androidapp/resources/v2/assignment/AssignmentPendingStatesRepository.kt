/*
 * Tracks assignment creation per pool and optional task suite, and submission per assignment id.
 * Each started call is paired with a finished call, and updates() signals any change.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import io.reactivex.Observable

interface AssignmentPendingStatesRepository {
    fun saveCreateStarted(poolId: Long, taskSuiteId: String?)

    fun saveCreateFinished(poolId: Long, taskSuiteId: String?)

    fun getCreatingState(poolId: Long, taskSuiteId: String?): AssignmentCreateState

    fun saveSubmitStarted(assignmentId: String)

    fun saveSubmitFinished(assignmentId: String)

    fun getSubmittingState(assignmentId: String): AssignmentSubmitState

    /**
     * Emits whenever a pending create or submit state changes.
     */
    fun updates(): Observable<*>
}
