/*
 * Opens map task selection for the group on click, passing the constructor flag
 * keepPoolSelectionContext as isRefresh.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.widget.Button
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction

class OpenMapButton(
    private val buttonView: Button,
    private val keepPoolSelectionContext: Boolean,
    private val chooseMapTaskAction: ChooseMapTaskAction,
) : AvailableControlButton {

    override fun bind(
        group: GroupCommonDataViewModel,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
    ) {
        // Binding ignores the suite, quota, finished tasks and suggestion flag, and the click
        // passes the group's actualGroup and no position.
        buttonView.setOnClickListener {
            chooseMapTaskAction.chooseMapTask(
                group = group.actualGroup,
                isRefresh = keepPoolSelectionContext,
                position = null
            )
        }
    }
}
