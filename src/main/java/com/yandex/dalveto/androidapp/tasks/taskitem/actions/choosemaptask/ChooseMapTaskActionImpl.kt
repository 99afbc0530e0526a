/*
 * Forwards both requests unchanged to the view and adds only the currentLocation flag that tells
 * the two apart.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

class ChooseMapTaskActionImpl(
    private val view: ChooseMapTaskView
) : ChooseMapTaskAction {

    override fun chooseMapTask(
        group: TaskSuitePoolsGroup,
        isRefresh: Boolean,
        position: Position?
    ) {
        // False means the view never switches to the user's position, even when position is null.
        view.startChooseMapTaskActivity(group, isRefresh, false, position)
    }

    override fun chooseMapTaskFromUserPosition(
        group: TaskSuitePoolsGroup,
        isRefresh: Boolean,
        position: Position?
    ) {
        // True asks for the user's position, but the view honours it only when position is null.
        view.startChooseMapTaskActivity(group, isRefresh, true, position)
    }

}
