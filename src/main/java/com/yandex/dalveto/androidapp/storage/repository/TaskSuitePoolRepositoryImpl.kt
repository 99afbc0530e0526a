/*
 * Gives the app access to task suite pools stored in TaskSuitePoolsTable, making one table call
 * per method and mapping each failure to its own DatabaseError code under the local alias
 * AssignmentErrorCode. The data covers whole pools, the ExtTec, instruction and specs data of each
 * pool, and the quota and data policy fields of each project. Blocking methods wrap the exception
 * at once, while reactive ones put the table call in a deferred RxJava source on the io scheduler.
 * The class keeps no state besides the table, so its methods need no set call order.
 */
package com.yandex.dalveto.androidapp.storage.repository

import android.util.LongSparseArray
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Synchronous methods throw an AssignmentErrorCode-wrapped exception on the caller's thread.
 * Methods returning Single or Completable run the table call inside the returned object instead.
 */
@WorkerScope
class TaskSuitePoolRepositoryImpl(private val taskSuitePoolsTable: TaskSuitePoolsTable) : TaskSuitePoolRepository {

    /**
     * Only Exception subclasses are caught, so a thrown Error reaches the caller unwrapped; every
     * caught failure is passed to wrap under DELETE_POOL__ERROR.
     */
    override fun delete(poolId: Long) {
        try {
            taskSuitePoolsTable.delete(poolId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.DELETE_POOL__ERROR.wrap(e)
        }

    }

    /**
     * The caller picks the scheduler here, where other reads are fixed to Schedulers.io(). Errors are not
     * mapped to an AssignmentErrorCode.
     */
    override fun getNumberOfPools(scheduler: Scheduler): Single<Long> {
        return Single.fromCallable<Long> { taskSuitePoolsTable.numberOfPools }
            .subscribeOn(scheduler)
    }

    /**
     * Each subscription runs the table query again on an io thread. Any failure becomes
     * LOAD_POOLS_BY_IDS_ERROR through onErrorResumeNext, and a successful result, even an empty
     * list, passes through unchanged.
     */
    override fun load(poolIds: Iterable<Long>): Single<List<TaskSuitePool>> {
        return Single.fromCallable { taskSuitePoolsTable.load(poolIds) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_POOLS_BY_IDS_ERROR.wrapSingle())
    }

    /**
     * Nothing is counted until the Single is subscribed, and failures surface as
     * LOAD_ACTIVE_MAP_ASSIGNMENTS_COUNT_ERROR.
     */
    override fun loadActiveMapAssignmentsCount(): Single<Int> {
        return Single.fromCallable { taskSuitePoolsTable.loadActiveMapAssignmentsCount() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_ACTIVE_MAP_ASSIGNMENTS_COUNT_ERROR.wrapSingle())
    }

    override fun loadAll(): LongSparseArray<TaskSuitePool> {
        // The val is declared outside the try and read after it; this compiles because the catch
        // always throws, so the val is definitely assigned whenever control reaches the return.
        val taskSuitePoolLongSparseArray: LongSparseArray<TaskSuitePool>
        try {
            taskSuitePoolLongSparseArray = taskSuitePoolsTable.loadAll()
        } catch (e: Exception) {
            throw AssignmentErrorCode.LOAD_ALL_POOLS_ERROR.wrap(e)
        }

        return taskSuitePoolLongSparseArray
    }

    /**
     * A null result is returned as it is, so an absent value shows up as null and not as an error;
     * only a thrown exception becomes LOAD_EXT_TEC_ERROR.
     */
    override fun loadExtTec(poolId: Long): ExtTecData? {
        try {
            return taskSuitePoolsTable.loadExtTec(poolId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.LOAD_EXT_TEC_ERROR.wrap(e)
        }

    }

    /**
     * Follows the same null pass-through as loadExtTec, with LOAD_INSTRUCTION_ERROR as the error
     * code.
     */
    override fun loadInstruction(poolId: Long): InstructionsData? {
        try {
            return taskSuitePoolsTable.loadInstruction(poolId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.LOAD_INSTRUCTION_ERROR.wrap(e)
        }

    }

    /**
     * Follows the same null pass-through as loadExtTec, with LOAD_POOL_SPECS_ERROR as the error
     * code.
     */
    override fun loadSpecs(poolId: Long): SpecsData? {
        try {
            return taskSuitePoolsTable.loadSpecs(poolId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.LOAD_POOL_SPECS_ERROR.wrap(e)
        }

    }

    override fun save(pool: TaskSuitePool, extTec: ExtTec): Completable {
        // The write runs inside the returned Completable, so nothing is saved until it is subscribed.
        return Completable.fromAction { taskSuitePoolsTable.save(pool, extTec) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.SAVE_POOL_EXT_TEC_ERROR.wrapCompletable())
    }

    /**
     * Deferred like save, so the update runs only on subscription, and it runs again on each later
     * subscription.
     */
    override fun update(poolId: Long, tec: ExtTec): Completable {
        return Completable.fromAction { taskSuitePoolsTable.update(poolId, tec) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.UPDATE_POOL_EXT_TEC_ERROR.wrapCompletable())
    }

    /**
     * Takes a project id, not a pool id. The flag is forwarded unchanged, and failures become
     * UPDATE_DATA_POLICY_STATUS.
     */
    override fun updateDataPolicyStatus(projectId: Long, isAccept: Boolean): Completable {
        return Completable.fromAction { taskSuitePoolsTable.updateDataPolicyStatus(projectId, isAccept) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.UPDATE_DATA_POLICY_STATUS.wrapCompletable())
    }

    /**
     * The flag is forwarded to the table. The error code REPLACE_POOLS_WITHOUT_EXT_TEC_ERROR is
     * the same whether the flag is true or false.
     */
    override fun updatePools(pools: List<TaskSuitePool>, deleteTasksWithoutExtTec: Boolean): Completable {
        return Completable.fromAction { taskSuitePoolsTable.updatePools(pools, deleteTasksWithoutExtTec) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.REPLACE_POOLS_WITHOUT_EXT_TEC_ERROR.wrapCompletable())
    }

    /**
     * A null newQuota is forwarded as it is. Unlike the other updates, this one blocks and throws
     * UPDATE_PROJECT_QUOTA_ERROR on the caller's thread.
     */
    override fun updateProjectQuotaLeft(projectId: Long, newQuota: Int?) {
        try {
            taskSuitePoolsTable.updateProjectQuotaLeft(projectId, newQuota)
        } catch (e: Exception) {
            throw AssignmentErrorCode.UPDATE_PROJECT_QUOTA_ERROR.wrap(e)
        }

    }

    /**
     * Overloads the reactive load by parameter type (Long against Iterable<Long>); this single-id
     * version blocks and may return null.
     */
    override fun load(poolId: Long): TaskSuitePool? {
        try {
            return taskSuitePoolsTable.load(poolId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.LOAD_POOL_BY_ID_ERROR.wrap(e)
        }

    }
}
