package com.yandex.dalveto.androidapp.resources.v2.pool

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import wf.c0_2
import wf.l_2
import wf.t_2

interface TaskSuitePoolProvider {
    fun fetchRemote(onlyActive: Boolean, withUnavailable: Boolean): c0_2<List<TaskSuitePool>>
    fun fetchRemoteByProjectId(projectIds: List<Long>): c0_2<List<TaskSuitePool>>
    fun fetchBookmarkedRemote(): c0_2<List<TaskSuitePool>>
    fun loadLocal(poolId: Long): l_2<TaskSuitePool>
    fun loadPoolsLocal(poolIds: Iterable<Long>): c0_2<List<TaskSuitePool>>
    fun fetchExtTecData(poolId: Long): c0_2<ExtTec>
    fun checkIsPoolActive(poolId: Long): c0_2<Boolean>
    /**
     * Lifetime is given in minutes; the spec is returned as a String.
     */
    fun provideLocalOrRemoteSpecsRx(poolId: Long, tecLifetimeMinutes: Int): c0_2<String>
    fun provideLocalOrRemoteInstruction(poolId: Long, instructionLifetimeMinutes: Int): c0_2<String>
    fun provideLocalOrRemoteRx(poolId: Long): c0_2<TaskSuitePool>
    /**
     * Batch overload of the single-id variant above; keep both consistent when changing lookup
     * rules.
     */
    fun provideLocalOrRemoteRx(poolIds: Iterable<Long>): c0_2<List<TaskSuitePool>>
    fun provideLocalOrRemoteExtTecRx(poolId: Long, tecLifetimeMinutes: Int): c0_2<ExtTec>
    /**
     * Single-group and list overloads both return t_2; change them together.
     */
    fun groupUpdates(group: TaskSuitePoolsGroup): t_2<TaskSuitePoolsGroup>
    fun groupUpdates(groups: List<TaskSuitePoolsGroup>): t_2<List<TaskSuitePoolsGroup>>
}
