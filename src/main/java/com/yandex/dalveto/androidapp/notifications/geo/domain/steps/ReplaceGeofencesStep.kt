/*
 * Replaces every registered geofence with the input's geofence data and passes the input on
 * unchanged. A GeofencingError is stored in the result so the chain goes on, while any other error
 * fails the step.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import android.annotation.SuppressLint
import com.yandex.crowd.core.platformservices.common.location.GeofencingError
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository
import io.reactivex.Single

internal class ReplaceGeofencesStep(
    private val geofenceRepository: GeofenceRepository
) : Step() {

    private fun requireGeofenceData(stepResult: GeofenceStepResult): List<GeofenceData> {
        return checkNotNull(stepResult.geofenceData)
    }

    override fun canPerformStep(input: GeofenceStepResult): Boolean {
        // Only null skips the step; an empty list is still passed to replaceAll.
        return input.geofenceData != null
    }

    /**
     * Silences lint's missing-permission warning for the repository call; no permission is checked
     * here.
     */
    @SuppressLint("MissingPermission")
    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        // The Completable is turned into a Single that emits the unchanged input once replacement
        // completes.
        return geofenceRepository.replaceAll(requireGeofenceData(input))
            .toSingleDefault(input)
            .onErrorResumeNext { error ->
                if (error is GeofencingError) {
                    // Only geofencingError is set; the geofence data itself is left as it was.
                    Single.just(
                        input.copy(geofencingError = error)
                    )
                } else {
                    Single.error(error)
                }
            }
    }
}
