/*
 * Turns the distance-annotated balloons from an earlier step into geofence entries, one per
 * balloon that resolves to a task suite id, all sharing one radius taken from the experiment
 * parameters. canPerformStep requires both the balloon list and the experiment parameters, so the
 * checkNotNull helpers in performStep fail only if the step is run without that check. Each entry
 * keeps the balloon's distance and a creation time from DateTimeProvider. The result is a copy of
 * the input with geofenceData filled in.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.resources.map.balloon.MapIndivisibleAggregationBalloon
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.Single

class BuildGeofenceDataStep(
    private val dateTimeProvider: DateTimeProvider,
) : Step() {

    override fun canPerformStep(input: GeofenceStepResult) =
        input.balloonsDistantFromUser != null && input.experimentParameters != null

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        // fromCallable runs the mapping only on subscription, so a checkNotNull failure becomes an
        // error of the Single; no scheduler is set, so it runs on the subscribing thread.
        return Single.fromCallable {
            input.copy(
                geofenceData = buildGeofenceData(
                    balloonsWithDistance = input.requireBalloonsDistantFromUser(),
                    radius =  input.requireGeoPushExperimentParameters().geofenceRadius.toFloat()
                )
            )
        }
    }

    private fun GeofenceStepResult.requireBalloonsDistantFromUser() = checkNotNull(balloonsDistantFromUser)

    private fun GeofenceStepResult.requireGeoPushExperimentParameters() =
        checkNotNull(experimentParameters)

    // Balloons without a task suite are skipped
    private fun buildGeofenceData(
        balloonsWithDistance: List<GeofenceStepResult.BalloonWithDistance>,
        radius: Float
    ): List<GeofenceData> = balloonsWithDistance.mapNotNull {
        // The first suite id becomes the geofence id, while taskSuiteIds copies all of the
        // balloon's ids; now() is called per balloon, so timestamps within one run can differ
        // slightly.
        it.balloon.firstSuiteId()?.let { taskSuiteId ->
            GeofenceData(
                id = taskSuiteId,
                taskSuiteIds = it.balloon.taskSuiteIds.toList(),
                position = Position(it.balloon.latitude, it.balloon.longitude),
                radius = radius,
                creationTimestamp = dateTimeProvider.now(),
                distanceMeters = it.distance
            )
        }
    }

    /**
     * Leaf balloons give their single suite id, aggregation balloons give their first suite id or
     * null when they have none, and any other balloon type gives null.
     */
    private fun MapBalloon.firstSuiteId() = when (this) {
        is MapLeafBalloon -> taskSuite.taskSuiteId
        is MapIndivisibleAggregationBalloon -> taskSuites.firstOrNull()?.taskSuiteId
        else -> null
    }
}
