/*
 * Requests directions to the group's assignment on click and marks the map as the source of the
 * request.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.widget.Button
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.DirectionsSource
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsAction

class GetDirectionsButton(
    private val buttonView: Button,
    private val getDirectionsAction: GetDirectionsAction,
) : ReservedControlButton {

    override fun bind(group: GroupCommonDataViewModel) {
        // The assertion runs at bind time, before the listener is set; the listener reads
        // requireAssignment from the group again when tapped.
        group.assertHasAssignment()
        buttonView.setOnClickListener {
            getDirectionsAction.getDirections(
                group.requireAssignment.assignmentActionData.assignment,
                DirectionsSource.MAP
            )
        }
    }
}
