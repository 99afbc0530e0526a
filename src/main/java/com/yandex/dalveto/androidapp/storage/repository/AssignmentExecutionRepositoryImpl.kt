/*
 * Wraps the assignment table in a repository that turns table failures into app database errors
 * and tells listeners when data changes. Plain methods run on the caller's thread and rethrow a
 * wrapped exception. Rx methods defer the table call until subscription, run it on the IO
 * scheduler, and map errors through a matching error code. Every write that succeeds pushes a
 * value into a shared BehaviorSubject. The two "updates" streams react to that signal by
 * re-reading a flag from the table.
 */
package com.yandex.dalveto.androidapp.storage.repository

import android.util.LongSparseArray
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightInfo
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable
import com.yandex.dalveto.androidapp.storage.v2.DoneItemsLoader
import com.yandex.dalveto.androidapp.utils.CloseableList
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError.*
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds no cached rows; all reads go to the table each time, and the tracker subject is the only
 * state kept between calls.
 */
class AssignmentExecutionRepositoryImpl(
        private val assignmentExecutionTable: AssignmentExecutionTable) : AssignmentExecutionRepository{

    // Emits after every write so the "has updates" streams re-query the table
    private val tracker = BehaviorSubject.createDefault(Unit)

    /**
     * Blocking write on the caller's thread. The tracker is signalled only after the table call
     * returns, so a failed save wakes no observers.
     */
    override fun save(assignment: AssignmentExecution) {
        try {
            assignmentExecutionTable.save(assignment)
            tracker.onNext(Unit)
        } catch (exp: Exception) {
            throw SAVE_ASSIGNMENT__ERROR.wrap(exp)
        }
    }

    /**
     * Returns null when the table finds no row for the id. Only exceptions are wrapped, so a
     * missing row is not an error here.
     */
    override fun getById(assignmentId: String): AssignmentExecution? {
        try {
            return assignmentExecutionTable.getById(assignmentId)
        } catch (exp: Exception) {
            throw GET_ASSIGNMENT_BY_ID__ERROR.wrap(exp)
        }
    }

    /**
     * Synchronous counterpart of loadActiveCountByPoolId, wrapped with a different error code.
     */
    override fun loadByPoolIdCount(poolId: Long): Int {
        try {
            return assignmentExecutionTable.loadByPoolIdCount(poolId)
        } catch (exp: Exception) {
            throw LOAD_ACTIVE_ASSIGNMENTS_COUNT_BY_POOL_ID___ERROR.wrap(exp)
        }
    }

    /**
     * The result is keyed by a long, which the repository name suggests is a pool id, with a list
     * of assignment id strings per key.
     */
    override fun loadActiveAssignmentsInfoByPools(): LongSparseArray<List<String>> {
        try {
            return assignmentExecutionTable.loadNonTerminalAssignmentIds()
        } catch (exp: Exception) {
            throw LOAD_ACTIVE_ASSIGNMENTS_INFO_ERROR.wrap(exp)
        }
    }


    /**
     * Partial update from the light info object; listeners are signalled as with save.
     */
    override fun update(assignmentLightInfo: AssignmentLightInfo) {
        try {
            assignmentExecutionTable.update(assignmentLightInfo)
            tracker.onNext(Unit)
        } catch (exp: Exception) {
            throw UPDATE_ASSIGNMENT_LIGHT_INFO_ERROR.wrap(exp)
        }
    }

    /**
     * Nothing runs until subscription. The signal fires from doOnComplete on the IO thread, so it
     * fires only when the write succeeds.
     */
    override fun update(assignmentId: String, newStatus: AssignmentExecution.Status): Completable {
        return Completable.fromAction { assignmentExecutionTable.update(assignmentId, newStatus) }
                .doOnComplete { tracker.onNext(Unit) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(UPDATE_ASSIGNMENT_STATUS_ERROR.wrapCompletable())
    }

    /**
     * Blocking variant that also stores the submitted time; errors surface as a thrown wrapped
     * exception, not as an Rx error.
     */
    override fun update(assignmentId: String, newStatus: AssignmentExecution.Status, submittedTime: Long) {
        try {
            assignmentExecutionTable.update(assignmentId, newStatus, submittedTime)
            tracker.onNext(Unit)
        } catch (exp: Exception) {
            throw UPDATE_ASSIGNMENT_STATUS_AND_STIME_ERROR.wrap(exp)
        }
    }

    /**
     * Deleting counts as a change, so the "has updates" streams re-query after it.
     */
    override fun deleteById(assignmentId: String) {
        try {
            assignmentExecutionTable.deleteById(assignmentId)
            tracker.onNext(Unit)
        } catch (exp: Exception) {
            throw DELETE_ASSIGNMENT_BY_ID_ERROR.wrap(exp)
        }
    }

    /**
     * Maybe.fromCallable completes empty when the table returns null, so an unknown id yields no
     * item instead of an error.
     */
    override fun getByIdRx(assignmentId: String): Maybe<AssignmentExecution> {
        return Maybe.fromCallable { assignmentExecutionTable.getById(assignmentId) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(GET_ASSIGNMENT_BY_ID_ERROR.wrapMaybe())
    }

    /**
     * Empty when the table finds nothing for the suite id, as with getByIdRx.
     */
    override fun findLastByTaskSuiteId(taskSuiteId: String): Maybe<AssignmentExecution> {
        return Maybe.fromCallable { assignmentExecutionTable.findLastByTaskSuiteId(taskSuiteId) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(FIND_LAST_ASSIGNMENT_BY_SUITE_ID_ERROR.wrapMaybe())
    }

    /**
     * Saves the whole list in one table call, then emits the same list instance it was given. The
     * andThen step is subscribed only after the Completable part finishes, so the list is never
     * emitted before the write.
     */
    override fun save(assignments: List<AssignmentExecution>): Single<List<AssignmentExecution>> {
        return Completable.fromAction { assignmentExecutionTable.save(assignments) }
                .doOnComplete { tracker.onNext(Unit) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(SAVE_ASSIGNMENTS_ERROR.wrapCompletable())
                .andThen(Single.just(assignments))
    }

    /**
     * Deferred read on the IO scheduler; the map comes straight from the table and is not copied.
     */
    override fun loadActiveAssignmentsById(): Single<Map<String, AssignmentExecution>> {
        return Single.fromCallable { assignmentExecutionTable.loadActiveAssignmentsById() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(GET_ACTIVE_ASSIGNMENTS_ERROR.wrapSingle())
    }

    /**
     * The millis argument goes to the table unchanged; this method does no time arithmetic.
     */
    override fun findSubmittedOnPostAccept(millis: Long): Single<Map<String, AssignmentExecution>> {
        return Single.fromCallable { assignmentExecutionTable.findSubmittedOnPostAccept(millis) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(FIND_SUBMITTED_ASSIGNMENTS_ERROR.wrapSingle())
    }

    override fun getPendingAssignments(): Single<Map<String, AssignmentExecution>> {
        return Single.fromCallable { assignmentExecutionTable.getPendingAssignments() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(GET_PENDING_ASSIGNMENTS_ERROR.wrapSingle())
    }

    /**
     * The tracker starts with a value, so each new subscriber gets an immediate query. After that
     * there is one query per write. observeOn moves the table read off the writer's thread.
     * distinctUntilChanged drops repeats: if the reads after three writes give true, true, false,
     * only true then false are emitted. After an error the stream switches to the wrapped error
     * source.
     */
    override fun hasMapAssignmentsUpdates(): Observable<Boolean> {
        return tracker.observeOn(Schedulers.io())
                .map { assignmentExecutionTable.hasMapTasks() }
                .distinctUntilChanged()
                .onErrorResumeNext(LOAD_MAP_COUNT_ERROR.wrapObservable())

    }

    /**
     * Same pattern as hasMapAssignmentsUpdates, but with the done-tasks flag and its own error
     * code.
     */
    override fun hasDoneMapAssignmentsUpdates(): Observable<Boolean> {
        return tracker.observeOn(Schedulers.io())
                .map { assignmentExecutionTable.hasDoneMapTasks() }
                .distinctUntilChanged()
                .onErrorResumeNext(LOAD_ACTIVE_DONE_COUNT_ERROR.wrapObservable())
    }

    override fun loadActualAssignmentsByTaskSuiteId(): Single<Map<String, AssignmentExecution>> {
        return Single.fromCallable { assignmentExecutionTable.loadActualAssignmentsByTaskSuiteId() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ACTUAL_ASSIGNMENTS_ERROR.wrapSingle())
    }

    override fun loadAssignmentsNeedToBeExpired(): Single<List<AssignmentExecution>> {
        return Single.fromCallable { assignmentExecutionTable.loadAssignmentsNeedToBeExpired() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ASSIGNMENTS_TO_EXPIRE_ERROR.wrapSingle())
    }

    /**
     * The id list is passed through unchanged; any handling of an empty list is left to the table.
     */
    override fun loadActiveAssignmentsCountFromListed(ids: List<String>): Single<Int> {
        return Single.fromCallable { assignmentExecutionTable.loadActiveAssignmentsCountFromListed(ids) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ACTIVE_ASSIGNMENTS_COUNT_ERROR.wrapSingle())
    }

    /**
     * The cutoff millis is passed to the table unchanged; this method does no time arithmetic.
     */
    override fun loadAssignmentIdsOlderThen(millis: Long): Single<List<String>> {
        return Single.fromCallable { assignmentExecutionTable.loadAssignmentIdsOlderThen(millis) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_OLD_ASSIGNMENT_IDS_ERROR.wrapSingle())
    }

    override fun loadActiveAssignments(): Single<List<AssignmentExecution>> {
        return Single.fromCallable { assignmentExecutionTable.loadActiveAssignments() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ACTIVE_ASSIGNMENTS_ERROR.wrapSingle())
    }

    override fun loadActiveAssignmentsCount(): Single<Int> {
        return Single.fromCallable { assignmentExecutionTable.loadActiveAssignmentsCount() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ACTIVE_ASSIGNMENTS_COUNT_ERROR.wrapSingle())
    }

    /**
     * The result is a CloseableList, so the subscriber owns it and is responsible for closing it.
     */
    override fun loadDoneItems(options: DoneItemsLoader.LoadOptions): Single<CloseableList<DoneCursorData>> {
        return Single.fromCallable { assignmentExecutionTable.loadDoneItems(options) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_DONE_ASSIGNMENTS_ERROR.wrapSingle())
    }


    /**
     * Unlike the other reads, the caller chooses the scheduler, and no error mapping is applied,
     * so table exceptions reach the subscriber unchanged.
     */
    override fun getNumberOfAssignments(scheduler: Scheduler): Single<Long> {
        return Single.fromCallable { assignmentExecutionTable.getNumberOfAssignments() }
                .subscribeOn(scheduler)
    }

    /**
     * Emits the Long returned by the table. The tracker signal fires on success, before the value
     * reaches the subscriber.
     */
    override fun updateBatch(ids: List<String>, newStatus: AssignmentExecution.Status, newSubmittedTime: Long): Single<Long> {
        return Single.fromCallable { assignmentExecutionTable.updateBatch(ids, newStatus, newSubmittedTime) }
                .doOnSuccess { tracker.onNext(Unit) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(UPDATE_ASSIGNMENTS_BATCH_ERROR.wrapSingle())

    }

    /**
     * Replaces the stored solutions for one assignment and signals listeners once the write
     * completes.
     */
    override fun updateSolutions(assignmentId: String, solutions: List<SolutionRepresentation>): Completable {
        return Completable.fromAction { assignmentExecutionTable.updateSolutions(assignmentId, solutions) }
                .doOnComplete { tracker.onNext(Unit) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(UPDATE_ASSIGNMENT_SOLUTIONS_ERROR.wrapCompletable())
    }

    /**
     * Writes through the table's updateForceSubmit. isForceSubmitAllowed reads the same flag back.
     */
    override fun saveForceSubmitAllowed(assignmentId: String, isAllowed: Boolean): Completable {
        return Completable.fromAction { assignmentExecutionTable.updateForceSubmit(assignmentId, isAllowed) }
                .doOnComplete { tracker.onNext(Unit) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(SAVE_FORCE_SUBMIT_ALLOWED_ERROR.wrapCompletable())
    }

    /**
     * Emits the table's answer. A table error surfaces as the wrapped error, never as a false
     * value.
     */
    override fun isForceSubmitAllowed(assignmentId: String): Single<Boolean> {
        return Single.fromCallable { assignmentExecutionTable.isForceSubmitAllowed(assignmentId) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(GET_FORCE_SUBMIT_ALLOWED_ERROR.wrapSingle())
    }

    /**
     * Counts rows for one project in a single status. It shares its error code with the overload
     * below.
     */
    override fun loadAssignmentsCount(projectId: Long, status: AssignmentExecution.Status): Single<Int> {
        return Single.fromCallable { assignmentExecutionTable.loadAssignmentsCount(projectId, status) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ASSIGNMENTS_COUNT_ERROR.wrapSingle())
    }

    /**
     * Overload that filters by a list of statuses and a modifiedAfter bound. Both are passed to
     * the table unchanged.
     */
    override fun loadAssignmentsCount(projectId: Long, modifiedAfter: Long, statuses: List<AssignmentExecution.Status>): Single<Int> {
        return Single.fromCallable { assignmentExecutionTable.loadAssignmentsCount(projectId, modifiedAfter, statuses) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ASSIGNMENTS_COUNT_ERROR.wrapSingle())
    }

    /**
     * Rx counterpart of loadByPoolIdCount, with its own error code.
     */
    override fun loadActiveCountByPoolId(poolId: Long): Single<Int> {
        return Single.fromCallable { assignmentExecutionTable.loadActiveCountByPoolId(poolId) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(LOAD_ACTIVE_ASSIGNMENTS_COUNT_BY_POOL_ID_ERROR.wrapSingle())
    }

}
