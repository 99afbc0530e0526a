/*
 * Contract for opening map-based task selection for a pool group, either at a given position or,
 * in the second variant, at the user's own position.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

interface ChooseMapTaskAction {

    fun chooseMapTask(
        group: TaskSuitePoolsGroup,
        isRefresh: Boolean,
        position: Position?
    )

    fun chooseMapTaskFromUserPosition(
        group: TaskSuitePoolsGroup,
        isRefresh: Boolean,
        position: Position?
    )
}
