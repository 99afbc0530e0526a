/*
 * Wraps one AssignmentExecution as the data handed to an assignment action.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution

data class AssignmentActionData(
    val assignment: AssignmentExecution,
)
