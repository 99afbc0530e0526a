/*
 * Decides whether a new location fix should be processed by comparing it with the last saved track
 * position, and always copies the fix's position into the result. A first fix, or one that is
 * stale or far from the saved one, is written to the repository as the new track position and
 * timestamp. A fresh fix near the saved position is marked RECEIVED_BUT_SHOULD_BE_IGNORED and
 * storage is left unchanged. The repository writes run inside fromCallable on the io scheduler.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FilterGeolocationStep(
    private val geoNotificationsRepository: GeoNotificationsRepository,
    private val dateTimeProvider: DateTimeProvider
) : Step() {

    override fun canPerformStep(input: GeofenceStepResult) = input.location != null

    override fun performStep(input: GeofenceStepResult): Single<GeofenceStepResult> {
        return Single.fromCallable {
            val location = input.requireLocation()
            val position = location.toPosition()
            when {
                // Without a saved track position there is nothing to compare with, so this fix
                // becomes the baseline.
                input.lastTrackPosition == null -> {
                    geoNotificationsRepository.saveLastTrackPosition(position)
                    geoNotificationsRepository.saveLastTrackTs(location.time)
                    input.copy(position = position)
                }
                // toMinutes truncates, so a fix 4 min 59 s old counts as fresh and one exactly 5
                // min old does not; e.g. a fix 3 minutes old and 200 apart is ignored, while one
                // 10 minutes old is saved even if close.
                dateTimeProvider.now().let { TimeUnit.MILLISECONDS.toMinutes(it - location.time) < 5 } &&
                    DistanceUtils.distanceBetween(position, input.lastTrackPosition) < 500 -> {
                    // we received upToDate location (took in less than 5 minute ago)
                    // and it is close to the previously saved track position - ignore
                    input.copy(
                        position = position,
                        locationStatus = GeofenceStepResult.LocationStatus.RECEIVED_BUT_SHOULD_BE_IGNORED
                    )
                }
                else -> {
                    // location is not recent or differs a lot from previous
                    geoNotificationsRepository.saveLastTrackPosition(position)
                    // Position and timestamp are saved together, so the next fix is compared
                    // against this one; locationStatus is left as it came in.
                    geoNotificationsRepository.saveLastTrackTs(location.time)
                    input.copy(position = position)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun GeofenceStepResult.requireLocation() = checkNotNull(location)
}
