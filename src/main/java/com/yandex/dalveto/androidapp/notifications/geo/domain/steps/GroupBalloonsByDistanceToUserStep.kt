/*
 * Splits the current balloons into those within the geofence radius of the user's location and
 * those beyond it. Each balloon is paired with its distance from the user. The near group keeps
 * its original order. The distant group is sorted by distance, nearest first, and cut to the
 * smaller of the experiment's limit and the geofencing service's limit. The work runs inside
 * fromCallable, so it happens at subscription, and a failed checkNotNull arrives as an error
 * instead of a throw.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import android.location.Location
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import geofencing.GeofencingService
import io.reactivex.Single

internal class GroupBalloonsByDistanceToUserStep(
    private val geofencingService: GeofencingService
) : Step() {

    /**
     * All three inputs are required; if any is null the base Step returns the input unchanged.
     */
    override fun canPerformStep(input: GeofenceStepResult): Boolean {
        return input.balloonsCurrentStep != null
                && input.experimentParameters != null
                && input.location != null
    }

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        return Single.fromCallable {
            // key: whether the balloon lies within the geofence radius
            val groupedBalloons = requireBalloonsCurrentStep(input)
                .asSequence()
                .map { balloon ->
                    GeofenceStepResult.BalloonWithDistance(
                        balloon,
                        DistanceUtils.distanceBetween(
                            Position(balloon.latitude, balloon.longitude),
                            requireLocation(input).toPosition()
                        )
                    )
                }
                .groupBy { balloonsWithDistance ->
                    balloonsWithDistance.distance <= requireGeoPushExperimentParameters(input)
                        .geofenceRadius
                }
            // Example: radius 500, balloons at 300, 500, 800, 1200 and 2000, experiment limit 5,
            // service limit 2. Near is [300, 500] because the boundary counts as near. Distant is
            // [800, 1200]. A group with no balloons becomes an empty list.
            input.copy(
                balloonsNearUser = groupedBalloons[true] ?: emptyList(),
                balloonsDistantFromUser = groupedBalloons[false]
                    ?.sortedBy(GeofenceStepResult.BalloonWithDistance::distance)
                    ?.take(
                        requireGeoPushExperimentParameters(input).geofencesMaxCount.coerceAtMost(
                            geofencingService.maxGeofencesCount()
                        )
                    )
                    ?: emptyList()
            )
        }
    }

    /**
     * Throws IllegalStateException when the value is null; canPerformStep prevents that on the
     * normal path. The same applies to the other two require helpers.
     */
    private fun requireBalloonsCurrentStep(stepResult: GeofenceStepResult): List<MapBalloon> {
        return checkNotNull(stepResult.balloonsCurrentStep)
    }

    private fun requireGeoPushExperimentParameters(stepResult: GeofenceStepResult): GeoPushExperimentParameters {
        return checkNotNull(stepResult.experimentParameters)
    }

    private fun requireLocation(stepResult: GeofenceStepResult): Location {
        return checkNotNull(stepResult.location)
    }
}
