/*
 * Groups the available-state buttons under one container view and forwards one bind call to each
 * button in construction order.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

class AvailableControls (
    view: View?,
    vararg controls: AvailableControlButton
) : Controls<AvailableControlButton>(view) {

    /**
     * Keeps the vararg array as given; with no buttons, bind does nothing.
     */
    private val controls = controls

    /**
     * Every argument passes through unchanged, and each button picks the ones it uses.
     */
    fun bind(
        group: GroupCommonDataViewModel,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
    ) {
        for (control in controls) {
            control.bind(
                group = group,
                taskSuiteId = taskSuiteId,
                projectQuotaLeft = projectQuotaLeft,
                finishedTasks = finishedTasks,
                mapTaskSuggestion = mapTaskSuggestion,
            )
        }
    }
}
