/*
 * Storage contract for the task selection context. It loads the context for a bookmarked or
 * non-bookmarked task through two loaders and saves a pool's task-list context. It also stores
 * reference UUIDs and a flag saying whether the user came from the bookmarked screen, and can
 * clear everything.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext
import io.reactivex.Completable
import io.reactivex.Single

interface TaskSelectionContextRepository {
    fun loadActualSelectionContext(taskIsBookmarked: Boolean): Single<TaskSelectionContext>
    fun loadSelectionContext(taskIsBookmarked: Boolean): Single<TaskSelectionContext>
    fun savePoolSelectionContext(poolSelectionContext: PoolSelectionContext.TasksList): Completable
    fun clearSelectionContext(): Completable
    /**
     * Both UUID savers accept null.
     */
    fun savePreviouslyUsedRefUuid(refUuid: String?): Completable
    fun saveRefUuid(refUuid: String?): Completable
    fun saveFromBookmarkedScreen(fromBookmarkedScreen: Boolean): Completable
}
