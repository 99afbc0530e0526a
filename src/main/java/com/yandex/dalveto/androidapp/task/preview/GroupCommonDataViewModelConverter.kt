package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import io.reactivex.Single

/**
 * Builds the view model that task snippets and the task preview share for a pool or a group of
 * pools, with the worker's assignment in it when there is one.
 */
interface GroupCommonDataViewModelConverter {

    fun fromTaskSuitePool(pool: TaskSuitePool, assignment: AssignmentExecution?): Single<GroupCommonDataViewModel>

    fun fromTaskSuitePoolsGroup(group: TaskSuitePoolsGroup, assignment: AssignmentExecution?): Single<GroupCommonDataViewModel>

    fun updateTaskItemViewDataWithPoolsGroup(data: TaskItemViewData, group: TaskSuitePoolsGroup): Single<TaskItemViewData>
}
