/*
 * Binds each pending-state button under one container with the same assignment action data, in
 * construction order.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.AssignmentActionData

class PendingControls (
    view: View?,
    vararg controls: PendingControlButton
) : Controls<PendingControlButton>(view) {

    val controls = controls

    fun bind(assignment: AssignmentActionData) {
        for (control in controls) {
            control.bind(assignment)
        }
    }

}
