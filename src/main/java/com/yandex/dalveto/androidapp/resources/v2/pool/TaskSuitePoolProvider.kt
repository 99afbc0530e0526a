/*
 * Declares how task suite pools and their groups are obtained: from the server, from local
 * storage, or from either. The remote fetches return Singles of pool groups filtered by active
 * state, project ids or bookmarks. loadLocal returns a Maybe, so it may complete without a value.
 * The groupUpdates overloads return Observables, which can emit more than once, unlike the
 * one-shot Singles here.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Observable

interface TaskSuitePoolProvider {
    fun fetchRemote(onlyActive: Boolean, withUnavailable: Boolean): Single<List<TaskSuitePoolsGroup>>
    fun fetchRemoteByProjectId(projectIds: List<Long>): Single<List<TaskSuitePoolsGroup>>
    fun fetchBookmarkedRemote(): Single<List<TaskSuitePoolsGroup>>
    fun loadLocal(poolId: Long): Maybe<TaskSuitePool>
    fun loadPoolsLocal(poolIds: Iterable<Long>): Single<List<TaskSuitePool>>
    fun fetchExtTecData(poolId: Long): Single<ExtTecData>
    fun checkIsPoolActive(poolId: Long): Single<Boolean>
    /**
     * The specs, instruction and ExtTec variants take a lifetime in minutes alongside the pool id.
     * The pool-only overloads below take no lifetime.
     */
    fun provideLocalOrRemoteSpecsRx(poolId: Long, tecLifetimeMinutes: Int): Single<SpecsData>
    fun provideLocalOrRemoteInstruction(poolId: Long, instructionLifetimeMinutes: Int): Single<InstructionsData>
    fun provideLocalOrRemoteRx(poolId: Long): Single<TaskSuitePool>
    fun provideLocalOrRemoteRx(poolIds: Iterable<Long>): Single<List<TaskSuitePool>>
    fun provideLocalOrRemoteExtTecRx(poolId: Long, tecLifetimeMinutes: Int): Single<ExtTecData>
    /**
     * Single-group and list overloads both return Observable; change them together.
     */
    fun groupUpdates(group: TaskSuitePoolsGroup): Observable<TaskSuitePoolsGroup>
    fun groupUpdates(groups: List<TaskSuitePoolsGroup>): Observable<List<TaskSuitePoolsGroup>>
}
