package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

import mime.MimeGroup

import org.json.JSONArray

import wf.b_2
import wf.c0_2

/**
 * Server operations for assignments and attachments. Scheduling, saving and deletion return b_2;
 * fetching, skipping, submitting and loading return c0_2.
 */
interface RequestStrategy {

    fun scheduleSubmitAssignment(assignment: AssignmentExecution, solutions: JSONArray?): b_2

    /**
     * taskSuiteId may be null; only the pool id is then given.
     */
    fun nextAssignmentRx(taskSuitePoolId: Long, taskSuiteId: String?): c0_2<*>

    fun nextAssignmentRx(taskSuitePool: TaskSuitePool): c0_2<*>

    fun fetchAssignmentRx(id: String): c0_2<*>

    fun skipAssignmentRx(assignment: AssignmentExecution): c0_2<*>

    fun submitAssignmentRx(assignment: AssignmentExecution, solutions: JSONArray?): c0_2<*>

    fun finishAssignmentRx(assignment: AssignmentExecution): c0_2<*>

    fun saveSolutionsRx(assignmentId: String, solutions: JSONArray): b_2

    fun deleteAttachment(attachmentId: String): b_2

    fun submitAttachment(
        localId: String,
        assignmentId: String,
        fieldName: String,
        filename: String,
        tmpFilePath: String,
        mimeGroup: MimeGroup
    ): c0_2<*>

    fun loadPositionTracksFromTs(
        timestampMinutesAgo: Long
    ): c0_2<*>
}
