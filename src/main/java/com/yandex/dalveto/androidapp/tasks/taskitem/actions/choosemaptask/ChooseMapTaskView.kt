/*
 * View side of map selection, which launches the selector screen with the pool group, refresh
 * flag, user-location flag and optional position.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

interface ChooseMapTaskView {

    fun startChooseMapTaskActivity(group: TaskSuitePoolsGroup, isRefresh: Boolean, currentLocation: Boolean, position: Position?)
}
