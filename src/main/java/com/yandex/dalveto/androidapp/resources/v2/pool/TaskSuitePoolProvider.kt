package com.yandex.dalveto.androidapp.resources.v2.pool

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Observable

interface TaskSuitePoolProvider {
    fun fetchRemote(onlyActive: Boolean, withUnavailable: Boolean): Single<List<TaskSuitePool>>
    fun fetchRemoteByProjectId(projectIds: List<Long>): Single<List<TaskSuitePool>>
    fun fetchBookmarkedRemote(): Single<List<TaskSuitePool>>
    fun loadLocal(poolId: Long): Maybe<TaskSuitePool>
    fun loadPoolsLocal(poolIds: Iterable<Long>): Single<List<TaskSuitePool>>
    fun fetchExtTecData(poolId: Long): Single<ExtTec>
    fun checkIsPoolActive(poolId: Long): Single<Boolean>
    /**
     * Lifetime is given in minutes; the spec is returned as a String.
     */
    fun provideLocalOrRemoteSpecsRx(poolId: Long, tecLifetimeMinutes: Int): Single<String>
    fun provideLocalOrRemoteInstruction(poolId: Long, instructionLifetimeMinutes: Int): Single<String>
    fun provideLocalOrRemoteRx(poolId: Long): Single<TaskSuitePool>
    /**
     * Batch overload of the single-id variant above; keep both consistent when changing lookup
     * rules.
     */
    fun provideLocalOrRemoteRx(poolIds: Iterable<Long>): Single<List<TaskSuitePool>>
    fun provideLocalOrRemoteExtTecRx(poolId: Long, tecLifetimeMinutes: Int): Single<ExtTec>
    /**
     * Single-group and list overloads both return Observable; change them together.
     */
    fun groupUpdates(group: TaskSuitePoolsGroup): Observable<TaskSuitePoolsGroup>
    fun groupUpdates(groups: List<TaskSuitePoolsGroup>): Observable<List<TaskSuitePoolsGroup>>
}
