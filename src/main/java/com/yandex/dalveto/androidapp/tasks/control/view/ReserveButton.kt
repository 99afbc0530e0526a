/*
 * Reserves a task from the group's first pool on click and passes along the suite id and the
 * remaining quota.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.widget.Button
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskAction

class ReserveButton(
    private val buttonView: Button,
    private val reserveTaskAction: ReserveTaskAction,
) : AvailableControlButton {

    override fun bind(
        group: GroupCommonDataViewModel,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
    ) {
        // The first pool is resolved on click, not at bind; the nullable suite id and quota go
        // through unchanged, and the finished tasks and suggestion flag are unused.
        buttonView.setOnClickListener {
            reserveTaskAction.reserveTask(
                group.requireFirstPool.actualPool,
                taskSuiteId,
                projectQuotaLeft
            )
        }
    }
}
