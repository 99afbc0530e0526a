/*
 * Entry point through which a task item submits an assignment execution.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution

interface SubmitTaskAction {

    fun submitTask(execution: AssignmentExecution)

}
