/*
 * A single entry point for moving a given assignment back to the active state.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution

interface ReturnToActiveAction {
    fun returnToActive(assignment: AssignmentExecution)
}
