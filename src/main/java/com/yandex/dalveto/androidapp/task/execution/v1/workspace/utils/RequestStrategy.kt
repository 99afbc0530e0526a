/*
 * Declares the server requests the task workspace needs for assignments, attachments and tracks.
 * Results come back only through RxJava Single or Completable, so callers get success or failure
 * by subscribing, not as return values. Submission has two forms: a scheduled one that only
 * reports completion and a direct one that yields the next AssignmentExecutionAction.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.storage.PendingAttachment
import com.yandex.dalveto.androidapp.tracks.model.TrackItem

import mime.MimeGroup

import org.json.JSONArray

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Server operations for assignments and attachments. Scheduling, saving and deletion return Completable;
 * fetching, skipping, submitting and loading return Single.
 */
interface RequestStrategy {

    /**
     * solutions may be null here and in submitAssignmentRx, but not in saveSolutionsRx.
     */
    fun scheduleSubmitAssignment(assignment: AssignmentExecution, solutions: JSONArray?): Completable

    /**
     * taskSuiteId is nullable, so a pool id alone is enough to ask for the next assignment.
     */
    fun nextAssignmentRx(taskSuitePoolId: Long, taskSuiteId: String?): Single<AssignmentData>

    /**
     * Overload that takes the whole pool instead of its id.
     */
    fun nextAssignmentRx(taskSuitePool: TaskSuitePool): Single<AssignmentData>

    fun fetchAssignmentRx(id: String): Single<AssignmentData>

    fun skipAssignmentRx(assignment: AssignmentExecution): Single<AssignmentExecutionAction>

    fun submitAssignmentRx(assignment: AssignmentExecution, solutions: JSONArray?): Single<AssignmentExecutionAction>

    fun finishAssignmentRx(assignment: AssignmentExecution): Single<AssignmentExecutionAction>

    /**
     * Needs only the assignment id, not the whole AssignmentExecution.
     */
    fun saveSolutionsRx(assignmentId: String, solutions: JSONArray): Completable

    fun deleteAttachment(attachmentId: String): Completable

    /**
     * The file is passed as a temporary path plus its MimeGroup, and the outcome is a
     * PendingAttachment.
     */
    fun submitAttachment(
        localId: String,
        assignmentId: String,
        fieldName: String,
        filename: String,
        tmpFilePath: String,
        mimeGroup: MimeGroup
    ): Single<PendingAttachment>

    fun loadPositionTracksFromTs(
        timestampMinutesAgo: Long
    ): Single<List<TrackItem>>
}
