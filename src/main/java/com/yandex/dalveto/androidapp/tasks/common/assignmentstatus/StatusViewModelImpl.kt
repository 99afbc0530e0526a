/*
 * Holds the assignment currently shown in a status view and answers two questions for it: a pool's
 * average acceptance time, and whether submission must wait for Wi-Fi. setCurrentAssignment writes
 * the assignment both to a field and to a relay, and assignmentUpdates streams the relay's values.
 * isWifiNeeded reads the field, so its answer depends on setCurrentAssignment having been called
 * first. Failures in either lookup are handed to the matching business-layer error.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError.FETCH_AVERAGE_ACCEPTANCE_DAYS_ERROR
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError.FETCH_IS_WIFI_ONLY_ERROR

import com.yandex.dalveto.androidapp.utils.Optional

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Single

class StatusViewModelImpl(
    private val settingsInteractor: SettingsInteractor,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val assignmentManager: AssignmentManager,
    private val pendingAttachmentsRepository: PendingAttachmentsRepository
) : StatusViewModel {

    private var assignment: StatusAssignment? = null
    /**
     * Starts with an empty Optional, so a new subscriber gets an empty value at once until an
     * assignment is set.
     */
    private val state = BehaviorRelay.createDefault(Optional.empty<StatusAssignment>())

    override fun assignmentUpdates(): Observable<Optional<StatusAssignment>> {
        return state.hide()
    }

    override fun fetchAverageAcceptanceTimeSec(poolId: Long): Single<Optional<Long>> {
        return taskSuitePoolProvider.provideLocalOrRemoteRx(poolId)
            .map {
                // A missing average yields an empty Optional, not an error.
                return@map Optional.ofNullable(it.taskDetails.averageAcceptanceTimeSec)
            }
            .onErrorResumeNext(FETCH_AVERAGE_ACCEPTANCE_DAYS_ERROR.wrapSingle())
    }

    override fun isWifiNeeded(): Single<Boolean> {
        return settingsInteractor.getAppSettings()
            .firstOrError()
            .map {
                return@map it.isWifiOnly
            }
            .flatMap { isWifiOnly ->
                // Wi-Fi is awaited only for pending attachments whose submit cannot be forced
                val assignmentId = assignment?.id
                // Example: Wi-Fi-only on, an assignment set, two pending attachments, force submit
                // not allowed gives true; with force submit allowed, or no assignment, the result
                // is false.
                val waitForWifi = if (isWifiOnly && assignmentId != null) {
                    val hasAttachments = pendingAttachmentsRepository.findByAssignmentId(assignmentId).isNotEmpty()
                    if (hasAttachments) {
                        assignmentManager.isForceSubmitAllowed(assignmentId).map { !it }
                    } else {
                        Single.just(false)
                    }
                } else {
                    Single.just(false)
                }
                return@flatMap waitForWifi
            }
            .onErrorResumeNext(FETCH_IS_WIFI_ONLY_ERROR.wrapSingle())
    }

    override fun setCurrentAssignment(assignment: StatusAssignment?) {
        // The field is set before the relay emits, so a subscriber calling isWifiNeeded on that
        // emission sees the new assignment.
        this.assignment = assignment
        state.accept(Optional.ofNullable(assignment))
    }

}
