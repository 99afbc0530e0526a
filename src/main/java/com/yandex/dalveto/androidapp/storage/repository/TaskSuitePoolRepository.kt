package com.yandex.dalveto.androidapp.storage.repository

import android.util.LongSparseArray

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData

import wf.b_2
import wf.b0_2
import wf.c0_2

import wg.a_2

interface TaskSuitePoolRepository {

    fun loadInstruction(poolId: Long): InstructionsData?

    fun loadSpecs(poolId: Long): SpecsData?

    fun updateDataPolicyStatus(
        projectId: Long,
        isAccept: Boolean
    ): b_2

    /**
     * Single-id load is synchronous and returns nullable.
     */
    fun load(poolId: Long): TaskSuitePool?

    fun loadAll(): LongSparseArray<TaskSuitePool>

    fun delete(poolId: Long)

    fun update(poolId: Long, tec: ExtTec): b_2

    fun loadExtTec(poolId: Long): ExtTecData?

    fun save(pool: TaskSuitePool, extTec: ExtTec): b_2

    fun loadActiveMapAssignmentsCount(): c0_2<Int>

    /**
     * The count runs on a_2.c() unless the caller passes another scheduler.
     */
    fun getNumberOfPools(scheduler: b0_2 = a_2.c()): c0_2<Int>

    /**
     * Unlike the single-id overload, this one returns a c0_2 of the list instead of a nullable
     * value.
     */
    fun load(poolIds: Iterable<Long>): c0_2<List<TaskSuitePool>>

    fun updatePools(
        pools: List<TaskSuitePool>,
        deleteTasksWithoutExtTec: Boolean
    ): b_2

    fun updateProjectQuotaLeft(projectId: Long, newQuota: Int?)
}
