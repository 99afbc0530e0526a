package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.AssignmentActionData

/**
 * The worker's assignment in a task snippet or preview: what its actions and status need.
 */
data class AssignmentExecutionViewModel(
    val assignmentActionData: AssignmentActionData,
    val statusAssignment: StatusAssignment,
    val id: String,
    val projectId: Long,
    val status: AssignmentExecution.Status,
    val latitude: Double?,
    val longitude: Double?,
    val millisLeft: Long,
    val taskSuiteId: String?,
    val projectAssignmentsQuotaLeft: Int?,
    val taskSuite: TaskSuiteData?
)
