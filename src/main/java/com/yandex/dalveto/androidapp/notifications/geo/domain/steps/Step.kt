/*
 * Template for one stage of the geofence pipeline: performStepIfPossible runs performStep only
 * when canPerformStep accepts the input. Otherwise it passes the input through unchanged as an
 * already-completed Single.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import io.reactivex.Single

/**
 * Step that updates a [GeofenceStepResult]; skipped when it cannot be performed
 */
abstract class Step {

    fun performStepIfPossible(inputData: GeofenceStepResult): Single<GeofenceStepResult> {
        return if (canPerformStep(inputData)) {
            performStep(inputData)
        } else {
            Single.just(inputData)
        }
    }

    protected abstract fun canPerformStep(input: GeofenceStepResult): Boolean

    protected abstract fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult>
}
