package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

import mime.MimeGroup

import org.json.JSONArray

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Server operations for assignments and attachments. Scheduling, saving and deletion return Completable;
 * fetching, skipping, submitting and loading return Single.
 */
interface RequestStrategy {

    fun scheduleSubmitAssignment(assignment: AssignmentExecution, solutions: JSONArray?): Completable

    /**
     * taskSuiteId may be null; only the pool id is then given.
     */
    fun nextAssignmentRx(taskSuitePoolId: Long, taskSuiteId: String?): Single<*>

    fun nextAssignmentRx(taskSuitePool: TaskSuitePool): Single<*>

    fun fetchAssignmentRx(id: String): Single<*>

    fun skipAssignmentRx(assignment: AssignmentExecution): Single<*>

    fun submitAssignmentRx(assignment: AssignmentExecution, solutions: JSONArray?): Single<*>

    fun finishAssignmentRx(assignment: AssignmentExecution): Single<*>

    fun saveSolutionsRx(assignmentId: String, solutions: JSONArray): Completable

    fun deleteAttachment(attachmentId: String): Completable

    fun submitAttachment(
        localId: String,
        assignmentId: String,
        fieldName: String,
        filename: String,
        tmpFilePath: String,
        mimeGroup: MimeGroup
    ): Single<*>

    fun loadPositionTracksFromTs(
        timestampMinutesAgo: Long
    ): Single<*>
}
