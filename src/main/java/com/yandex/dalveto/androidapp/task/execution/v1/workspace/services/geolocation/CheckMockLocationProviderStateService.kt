/*
 * On each assignment start, takes one silent, medium-accuracy location fix and saves, keyed by
 * assignment id, whether that fix came from a mock provider. Each check's subscription is kept per
 * assignment id until onDestroy disposes all of them. A failed or slow fix is stored as false
 * rather than left unrecorded.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CheckMockLocationProviderStateService(
    private val geolocationManager: GeolocationManager,
    private val stateRepository: MockLocationProviderStateRepository
) : WorkspaceService {

    /**
     * Holds at most one live check per assignment id, since a repeated start for the same id
     * replaces the entry.
     */
    private val disposablesMap = mutableMapOf<String, Disposable>()

    override fun onAssignmentStart(assignmentData: AssignmentData) {
        val assignmentId: String = assignmentData.assignment.id
        val request = GeolocationRequest.builder().apply {
            silent(true)
            locationAccuracyMedium()
        }.build()

        // An error, or no fix within 15 seconds, becomes false instead of an error, so subscribe
        // needs no error handler; the save runs on the main thread.
        val disposable = geolocationManager.locationOnce(request)
            .map { it.isFromMockProvider }
            .timeout(15, TimeUnit.SECONDS)
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isFromMockProvider: Boolean ->
                stateRepository.save(assignmentId, isFromMockProvider)
            }

        // put returns the subscription already stored for this id, so restarting an assignment
        // cancels its earlier check.
        disposablesMap.put(assignmentId, disposable)?.dispose()
    }

    override fun onDestroy() {
        disposablesMap.forEach { it.value.dispose() }
        // Clearing after disposal leaves the map empty, so later starts begin with no stale
        // entries.
        disposablesMap.clear()
    }
}
