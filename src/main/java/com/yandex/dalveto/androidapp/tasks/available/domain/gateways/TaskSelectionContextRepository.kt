package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext
import wf.b_2
import wf.c0_2

interface TaskSelectionContextRepository {
    /**
     * Both loaders can yield null, so callers must handle a missing tasks-list context.
     */
    fun loadActualSelectionContext(taskIsBookmarked: Boolean): c0_2<PoolSelectionContext.TasksList?>
    fun loadSelectionContext(taskIsBookmarked: Boolean): c0_2<PoolSelectionContext.TasksList?>
    fun savePoolSelectionContext(poolSelectionContext: PoolSelectionContext.TasksList): b_2
    fun clearSelectionContext(): b_2
    /**
     * Both ref uuid setters accept null.
     */
    fun savePreviouslyUsedRefUuid(refUuid: String?): b_2
    fun saveRefUuid(refUuid: String?): b_2
    fun saveFromBookmarkedScreen(fromBookmarkedScreen: Boolean): b_2
}
