/*
 * Declares one bind call through which a caller gives task controls their container, the group's
 * data, an optional suite and quota, finished tasks and two flags; the bookmark flag defaults to
 * false.
 */
package com.yandex.dalveto.androidapp.tasks.control

import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData

interface TaskControls {
    fun bind(
        controlsContainer: ControlsContainer,
        group: GroupCommonDataViewModel,
        taskSuite: TaskSuiteData?,
        quotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
        showAddToBookmarkedButton: Boolean = false,
    )
}
