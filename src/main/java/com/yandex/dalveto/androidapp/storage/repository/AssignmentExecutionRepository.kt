/*
 * Declares storage for assignment executions. Methods returning Single, Maybe, Completable or
 * Observable defer their work until subscription. Others, such as getById, loadByPoolIdCount and
 * loadActiveAssignmentsInfoByPools, hand back their result directly to the caller. Callers must
 * pick the form that fits the thread they run on, since the direct forms give no scheduler
 * control.
 */
package com.yandex.dalveto.androidapp.storage.repository

import android.util.LongSparseArray
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightInfo
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import com.yandex.dalveto.androidapp.storage.v2.DoneItemsLoader
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData
import com.yandex.dalveto.androidapp.utils.CloseableList
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

interface AssignmentExecutionRepository {

    /**
     * The batch save emits a list of executions, while the single-item overload below returns
     * nothing.
     */
    fun save(assignments: List<AssignmentExecution>): Single<List<AssignmentExecution>>

    fun save(assignment: AssignmentExecution)

    fun updateSolutions(assignmentId: String, solutions: List<SolutionRepresentation>): Completable

    fun getPendingAssignments(): Single<Map<String, AssignmentExecution>>

    fun findLastByTaskSuiteId(taskSuiteId: String): Maybe<AssignmentExecution>

    fun hasMapAssignmentsUpdates(): Observable<Boolean>

    fun isForceSubmitAllowed(assignmentId: String): Single<Boolean>

    fun saveForceSubmitAllowed(assignmentId: String, isAllowed: Boolean): Completable

    /**
     * Direct lookup with a nullable result. getByIdRx offers the same signature shape as a Maybe.
     */
    fun getById(assignmentId: String): AssignmentExecution?

    fun getByIdRx(assignmentId: String): Maybe<AssignmentExecution>

    /**
     * Of the three update overloads, the first two return nothing, while the status-only variant
     * returns a Completable that must be subscribed for anything to happen.
     */
    fun update(info: AssignmentLightInfo)

    fun update(assignmentId: String, status: AssignmentExecution.Status, submittedTime: Long)

    fun update(assignmentId: String, newStatus: AssignmentExecution.Status): Completable

    /**
     * Applies one new status and one submitted time to every id in the list and emits a Long.
     */
    fun updateBatch(ids: List<String>, newStatus: AssignmentExecution.Status, newSubmittedTime: Long): Single<Long>

    fun loadActiveCountByPoolId(poolId: Long): Single<Int>

    fun loadByPoolIdCount(poolId: Long): Int

    fun deleteById(id: String)

    fun loadActualAssignmentsByTaskSuiteId(): Single<Map<String, AssignmentExecution>>

    fun loadActiveAssignments(): Single<List<AssignmentExecution>>

    fun findSubmittedOnPostAccept(millis: Long): Single<Map<String, AssignmentExecution>>

    fun loadAssignmentsCount(projectId: Long, status: AssignmentExecution.Status): Single<Int>

    /**
     * Unlike the overload above, this one filters by a modification time bound and a list of
     * statuses instead of a single status.
     */
    fun loadAssignmentsCount(projectId: Long, modifiedAfter: Long, statuses: List<AssignmentExecution.Status>): Single<Int>

    /**
     * The result is keyed by a primitive long through LongSparseArray and is returned directly,
     * not wrapped in Rx.
     */
    fun loadActiveAssignmentsInfoByPools(): LongSparseArray<List<String>>

    fun loadAssignmentsNeedToBeExpired(): Single<List<AssignmentExecution>>

    fun loadAssignmentIdsOlderThen(millis: Long): Single<List<String>>

    fun loadDoneItems(options: DoneItemsLoader.LoadOptions): Single<CloseableList<DoneCursorData>>

    fun loadActiveAssignmentsById(): Single<Map<String, AssignmentExecution>>

    fun loadActiveAssignmentsCount(): Single<Int>

    fun loadActiveAssignmentsCountFromListed(ids: List<String>): Single<Int>

    /**
     * The scheduler defaults to Schedulers.io(). Kotlin keeps default values on the interface
     * declaration, and overriding implementations cannot redeclare them, so every implementation
     * shares this default.
     */
    fun getNumberOfAssignments(scheduler: Scheduler = Schedulers.io()): Single<Long>

    fun hasDoneMapAssignmentsUpdates(): Observable<Boolean>
}
