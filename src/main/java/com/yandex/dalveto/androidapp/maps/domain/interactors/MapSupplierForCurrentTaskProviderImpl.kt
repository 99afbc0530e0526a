/*
 * Resolves a task's map supplier from the value the task itself carries. When that value is null,
 * it uses the fallback given at construction. Each public overload only extracts the task's own
 * value and hands it to the private get.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import ve.MapSupplier

/**
 * Provides map supplier for task by tasks map config and user settings as fallback
 */
internal class MapSupplierForCurrentTaskProviderImpl(private val fallbackMapSupplier: MapSupplier) :
    MapSupplierForCurrentTaskProvider {

    private fun get(taskMapSupplier: MapSupplier?): MapSupplier {
        return taskMapSupplier ?: fallbackMapSupplier
    }

    override fun get(task: GroupCommonDataViewModel): MapSupplier {
        return get(task.mapSupplier)
    }

    override fun get(task: TaskSuitePool): MapSupplier {
        // For a single pool, the value sits deep in its assignment config, under
        // issuing.mapProvider.
        return get(task.lightweightTec.assignmentConfig.issuing.mapProvider)
    }

    override fun get(task: TaskSuitePoolsGroup): MapSupplier {
        return get(task.mapSupplier)
    }
}
