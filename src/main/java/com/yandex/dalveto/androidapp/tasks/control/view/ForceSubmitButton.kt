/*
 * Wires a button to submit the given assignment directly through the submit action.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.widget.Button
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.AssignmentActionData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction

class ForceSubmitButton(
    private val buttonView: Button,
    private val submitTaskAction: SubmitTaskAction,
) : PendingControlButton {

    override fun bind(assignment: AssignmentActionData) {
        // Only the listener is set, and visibility is left to the caller; each bind replaces the
        // previous listener.
        buttonView.setOnClickListener {
            submitTaskAction.submitTask(assignment.assignment)
        }
    }
}
