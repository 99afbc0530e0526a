/*
 * Checks whether the device's location settings satisfy an HMS location request, and can let the
 * user fix them through a resolution dialog. checkSettingsOnce chooses between the dialog path and
 * the silent path by comparing a timestamp in the geolocation preferences against a seven-day
 * period. checkWithDialog writes that timestamp every time it is subscribed. Each check builds a
 * settings request, sends it to the HMS settings client, and maps the task's listeners onto an
 * RxJava Completable.
 */
package com.yandex.dalveto.androidapp.geolocation.hms

import android.content.Context
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class HuaweiGeolocationSettings(private val context: Context) {

    /**
     * Stores the time of the last dialog check, which checkSettingsOnce uses to throttle the
     * dialog.
     */
    private val geolocationPrefs: GeolocationPrefs = PreferencesModule.getGeolocationPrefs(context)

    private fun checkWithDialog(userInteractor: UserInteractor, locationRequest: LocationRequest): Completable {

        // The timestamp is written on subscribe, before the check runs, so even a failed or
        // declined check pushes the next dialog back by the full period.
        return Completable.create { emitter ->

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .apply {

                    addOnFailureListener { exception ->

                        if (exception is ResolvableApiException) {
                            // The outcome of the resolution flow, not of the original check,
                            // decides completion or error. Disposing the outer Completable also
                            // disposes the resolution flow.
                            emitter.setDisposable(
                                userInteractor.resolveLocationSettingsError(exception).subscribe(
                                    { emitter.onComplete() },
                                    { emitter.onError(it) }
                                )
                            )
                        } else {
                            emitter.onError(exception)
                        }

                    }

                    addOnSuccessListener { emitter.onComplete() }
                }

        }.doOnSubscribe { geolocationPrefs.edit().setGmsSettingsCheckTs(System.currentTimeMillis()).apply() }
    }

    fun checkSettingsOnce(
        userInteractor: UserInteractor,
        locationRequest: LocationRequest,
        force: Boolean = false
    ): Completable {
        // The dialog is offered again only after the period has passed since the last one
        val needDialog = (geolocationPrefs.gmsSettingsCheckTs) <
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(SETTINGS_DIALOG_PERIOD_IN_DAYS.toLong())

        // For example, with the 7-day period of 604,800,000 ms, a last check 8 days ago is older
        // than now minus 7 days, so the dialog path runs, while one 3 days ago takes the silent
        // path. After the dialog, checkSilent rechecks the settings.
        return when {
            force || needDialog -> checkWithDialog(userInteractor, locationRequest).andThen(checkSilent(locationRequest))
            else -> checkSilent(locationRequest)
        }
    }

    fun checkSilent(locationRequest: LocationRequest): Completable {
        return Completable.create { emitter ->

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            LocationServices.getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .apply {
                    addOnFailureListener {
                        // Once the subscriber has disposed, a failure completes instead of
                        // erroring.
                        if (emitter.isDisposed) emitter.onComplete() else emitter.onError(it)
                    }

                    // A cancelled task counts as success.
                    addOnCanceledListener { emitter.onComplete() }

                    addOnSuccessListener {
                        emitter.onComplete()
                    }
                }
        }
    }

    companion object {
        private const val SETTINGS_DIALOG_PERIOD_IN_DAYS = 7
    }
}
