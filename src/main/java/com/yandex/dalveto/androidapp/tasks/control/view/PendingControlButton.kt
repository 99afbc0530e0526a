/*
 * Contract for pending-state buttons, which are bound from the assignment's action data.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.AssignmentActionData

interface PendingControlButton : ControlButton {
    fun bind(assignment: AssignmentActionData)
}
