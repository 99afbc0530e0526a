/*
 * Contract for buttons of the available state: each gets the group plus an optional suite id and
 * quota, the finished tasks and the map-suggestion flag.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

interface AvailableControlButton : ControlButton {
    fun bind(
        group: GroupCommonDataViewModel,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
    )
}
