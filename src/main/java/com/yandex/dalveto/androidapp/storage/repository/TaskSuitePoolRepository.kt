/*
 * Declares the storage contract for task suite pools and their ExtTec data, instructions and
 * specs, plus project-level data policy and quota updates. Some methods are synchronous and return
 * nullable values or nothing. Others return RxJava Completable or Single types that do their work
 * on subscription. Only getNumberOfPools names a scheduler in the contract itself.
 */
package com.yandex.dalveto.androidapp.storage.repository

import android.util.LongSparseArray

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

interface TaskSuitePoolRepository {

    fun loadInstruction(poolId: Long): InstructionsData?

    fun loadSpecs(poolId: Long): SpecsData?

    fun updateDataPolicyStatus(
        projectId: Long,
        isAccept: Boolean
    ): Completable

    fun load(poolId: Long): TaskSuitePool?

    fun loadAll(): LongSparseArray<TaskSuitePool>

    fun delete(poolId: Long)

    fun update(poolId: Long, tec: ExtTec): Completable

    fun loadExtTec(poolId: Long): ExtTecData?

    fun save(pool: TaskSuitePool, extTec: ExtTec): Completable

    /**
     * Rx-based count, unlike the synchronous pool lookups above it.
     */
    fun loadActiveMapAssignmentsCount(): Single<Int>

    /**
     * The count runs on Schedulers.io() unless the caller passes another scheduler.
     */
    fun getNumberOfPools(scheduler: Scheduler = Schedulers.io()): Single<Long>

    /**
     * Unlike the single-id overload, this one returns a Single of the list instead of a nullable
     * value.
     */
    fun load(poolIds: Iterable<Long>): Single<List<TaskSuitePool>>

    /**
     * Bulk update of several pools as one Completable; deleteTasksWithoutExtTec is passed through
     * to the implementation.
     */
    fun updatePools(
        pools: List<TaskSuitePool>,
        deleteTasksWithoutExtTec: Boolean
    ): Completable

    /**
     * newQuota is nullable, so callers may pass null instead of a number.
     */
    fun updateProjectQuotaLeft(projectId: Long, newQuota: Int?)
}
