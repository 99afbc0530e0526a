/*
 * Declares how a map supplier is resolved for a task. There is one overload for each task shape: a
 * single pool, a group of pools, and a group preview view model.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import ve.MapSupplier

interface MapSupplierForCurrentTaskProvider {

    /**
     * Get map supplier for current task
     */
    fun get(task: TaskSuitePool): MapSupplier

    fun get(task: TaskSuitePoolsGroup): MapSupplier

    fun get(task: GroupCommonDataViewModel): MapSupplier
}
