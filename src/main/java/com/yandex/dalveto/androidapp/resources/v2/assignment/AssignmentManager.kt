/*
 * Declares the operations on assignment executions: saving solutions locally, scheduling or
 * performing submission, skipping, finishing, reactivating, updating, and clearing or refreshing
 * old, expired and post-accept assignments. Most methods return RxJava types. scheduleSync, update
 * and returnToActiveIfSubmitting return nothing.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface AssignmentManager {
    fun scheduleSync(immediate: Boolean)

    fun saveSolutionsLocally(assignmentId: String, solutions: MutableList<SolutionRepresentation?>): Completable

    fun scheduleSubmit(assignment: AssignmentExecution, solutions: List<@JvmSuppressWildcards SolutionRepresentation?>): Completable

    fun updateRx(assignment: AssignmentExecution): Single<AssignmentExecution>

    fun update(assignment: AssignmentExecution)

    fun reactivate(assignment: AssignmentExecution): Completable

    fun saveForceSubmitAllowed(assignmentId: String, isAllowed: Boolean): Completable

    fun isForceSubmitAllowed(assignmentId: String): Single<Boolean>

    /**
     * One submit overload takes the solutions to send, and the other takes only the ignoreWifiOnly
     * flag. Both produce an AssignmentExecutionAction.
     */
    fun submit(assignment: AssignmentExecution, solutions: List<@JvmSuppressWildcards SolutionRepresentation?>): Single<AssignmentExecutionAction>

    fun submit(assignment: AssignmentExecution, ignoreWifiOnly: Boolean): Single<AssignmentExecutionAction>

    /**
     * ignoreWifiOnly defaults to false. Unlike submit, this method returns an Observable of
     * progress updates instead of a single result.
     */
    fun submitWithProgress(assignment: AssignmentExecution, ignoreWifiOnly: Boolean = false): Observable<AssignmentSubmitProgress>

    fun skipRx(assignment: AssignmentExecution): Single<AssignmentExecutionAction>

    fun finishRx(assignment: AssignmentExecution, expire: Boolean): Single<AssignmentExecutionAction>

    fun updateExpiredAssignments(): Single<Long>

    fun actualizePostAcceptAssignments(): Single<*>

    fun clearOldAssignments(): Completable

    fun actualizeOldAssignmentsIfNeed(): Completable

    fun containsActiveAssignmentsFromListed(ids: List<String?>): Single<Boolean>

    fun returnToActiveIfSubmitting(assignment: AssignmentExecution)
}
