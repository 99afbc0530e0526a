/*
 * Wires a pending-assignment button so that a click passes the bound assignment's inner assignment
 * to ReturnToActiveAction.returnToActive.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.widget.Button
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.AssignmentActionData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction

class ReturnToActiveButton(
    private val buttonView: Button,
    private val returnToActiveAction: ReturnToActiveAction
) : PendingControlButton {

    override fun bind(assignment: AssignmentActionData) {
        // Each bind replaces the earlier click listener, so a click acts on the most recently
        // bound assignment.
        buttonView.setOnClickListener {
            returnToActiveAction.returnToActive(assignment.assignment)
        }
    }
}
