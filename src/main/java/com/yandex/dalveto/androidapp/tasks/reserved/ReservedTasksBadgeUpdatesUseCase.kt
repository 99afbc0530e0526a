/*
 * Streams the badge count of active assignments, forced to zero while identification needs
 * verification or EULA acceptance. Identification status drives a switchMap, so a status change
 * drops the running count stream and starts a new one. When nothing blocks, each local assignment
 * broadcast triggers a fresh count query, either over all assignments or only map ones, depending
 * on the load type.
 */
package com.yandex.dalveto.androidapp.tasks.reserved

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository
import io.reactivex.Observable
import io.reactivex.Single
import cache.CacheMode

class ReservedTasksBadgeUpdatesUseCase(
    private val broadcastManager: BroadcastManager,
    private val assignmentExecutionRepository: AssignmentExecutionRepository,
    private val taskSuitePoolRepository: TaskSuitePoolRepository,
    private val fiscalInteractor: FiscalInteractor
) {
    fun reservedCountBadgeUpdates(loadType: ReservedLoadType): Observable<Int> = fiscalInteractor.identificationStatusUpdates(CacheMode.DEFAULT)
            .switchMap {
                // Either blocking flag puts 0 on the badge without querying any repository.
                if (it.isVerificationRequired || it.isMustAcceptEula) {
                    Observable.just(0)
                } else {
                    activeAssignmentsCountUpdates(loadType = loadType)
                }
            }

    private fun activeAssignmentsCountUpdates(loadType: ReservedLoadType): Observable<Int> =
        assignmentUpdateActions()
            .concatMapSingle { activeAssignmentsCount(loadType) }

    private fun activeAssignmentsCount(loadType: ReservedLoadType): Single<Int> =
        when (loadType) {
            ReservedLoadType.ALL -> assignmentExecutionRepository.loadActiveAssignmentsCount()
            ReservedLoadType.MAP_ONLY -> taskSuitePoolRepository.loadActiveMapAssignmentsCount()
        }

    /**
     * startWith(Unit) makes the first count load on subscription instead of waiting for a
     * broadcast.
     */
    private fun assignmentUpdateActions(): Observable<Unit> = broadcastManager.localEvents(
        "assignment_created",
        "assignments_synced",
        "assignments_updated",
        "assignments_expire_processed"
    ).startWith(Unit)
}
