/*
 * Queries PoolsInAreaInteractor for balloons around the user's position and stores them in
 * balloonsCurrentStep of a copy of the input. The step runs only when the location status is
 * RECEIVED and location, user settings and experiment parameters are present. The region side and
 * zoom come from the experiment parameters, and the minimum reward comes from the user's
 * notification settings. The request is built lazily and runs on the io scheduler.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor
import io.reactivex.Single
import java.math.BigDecimal
import io.reactivex.schedulers.Schedulers

class FetchNearbyBalloonsStep(
    private val poolsInAreaInteractor: PoolsInAreaInteractor,
) : Step() {

    override fun canPerformStep(input: GeofenceStepResult) =
        input.locationStatus == GeofenceStepResult.LocationStatus.RECEIVED
            && input.location != null
            && input.userSettings != null
            && input.experimentParameters != null

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        // defer reads the inputs at subscription time, so checkNotNull failures surface as errors
        // of the returned Single rather than exceptions from performStep.
        return Single.defer {
            poolsInAreaInteractor
                .fetchNearbyBalloons(
                    regionSideMeters = input.requireGeoPushExperimentParameters().regionSide.toDouble(),
                    position = input.requirePosition(),
                    minReward = when (input.requireGeoNotificationsSettings().notificationType) {
                        // minPrice is divided by 100 as a float, so a minPrice of 250 becomes 2.5;
                        // every other notification type sends BigDecimal.ZERO.
                        NotificationType.NOTIFY_ALL -> (input.requireGeoNotificationsSettings().minPrice / 100f).toBigDecimal()
                        else -> BigDecimal.ZERO
                    },
                    zoom = input.requireGeoPushExperimentParameters().regionZoom
                )
                .map { balloons ->
                    input.copy(balloonsCurrentStep = balloons)
                }
        }
            .subscribeOn(Schedulers.io())
    }

    private fun GeofenceStepResult.requireGeoNotificationsSettings() = checkNotNull(userSettings)

    private fun GeofenceStepResult.requireGeoPushExperimentParameters() =
        checkNotNull(experimentParameters)

    /**
     * position is set by FilterGeolocationStep, not by location itself, so this throws if that
     * step has not filled it.
     */
    private fun GeofenceStepResult.requirePosition() = checkNotNull(position)
}
