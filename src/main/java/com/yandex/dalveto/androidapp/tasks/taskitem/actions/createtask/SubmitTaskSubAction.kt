/*
 * Defines how to submit an assignment and report back through a success callback.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData

interface SubmitTaskSubAction {
    fun submitTask(executionData: AssignmentData, onSuccess: (AssignmentData) -> Unit)
}
