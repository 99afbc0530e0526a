/*
 * Asks the user to turn on device location when all location sources are off, opening the system
 * location settings on consent and asking the geo notifications interactor to turn geo
 * notifications off on refusal. The check, the dialog and the button hooks plug into the
 * dialog-based requester flow of the base class. Two factories build the variants: one tied to a
 * fragment, which gets the settings result back, and one tied only to an activity, with a
 * disable-style negative button.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import io.reactivex.Single

class GeoLocationEnabledRequester(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val geoNotificationsInteractor: GeoNotificationsInteractor,
    dialogHolder: DialogHolder,
    override val titleRes: Int,
    override val contentRes: Int,
    override val negativeButtonRes: Int,
) : DialogRequiermentRequester(activity, dialogHolder) {

    /**
     * The companion object is the key, so every instance of this requester shares one step key.
     */
    override val stepKey: StepKey = Companion

    /**
     * Runs on subscription, so the provider state is read when the flow reaches this step, not
     * when the requester is built.
     */
    override fun isRequestRequired(): Single<Boolean> = Single.fromCallable {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE)
            as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkProviderEnabled =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Needed only when both providers are off: GPS off and network on gives !(false || true) =
        // false, so no dialog is shown.
        return@fromCallable !(isGpsEnabled || isNetworkProviderEnabled)
    }

    override fun onSuccessDialogButtonClicked() {
        val goToLocationSettngsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // startActivityForResult returns Unit, so the plain startActivity fallback runs only when
        // there is no fragment.
        fragment
            ?.startActivityForResult(goToLocationSettngsIntent, 2)
            ?: activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onCanceledDialogButtonClicked() {
        geoNotificationsInteractor.requestTurnOffGeoNotifications()
    }

    companion object : StepKey {

        fun createInitRequester(
            fragment: Fragment,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            dialogHolder: DialogHolder,
        ) = GeoLocationEnabledRequester(
            activity = fragment.requireActivity(),
            fragment = fragment,
            geoNotificationsInteractor = geoNotificationsInteractor,
            dialogHolder = dialogHolder,
            titleRes = R.string.geolocation_disabled,
            contentRes = R.string.geolocaiton_disabled_dialog_content,
            negativeButtonRes = R.string.core_ui___cancel,
        )

        fun createResumeRequster(
            activity: Activity,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            dialogHolder: DialogHolder,
        ) = GeoLocationEnabledRequester(
            activity = activity,
            fragment = null,
            geoNotificationsInteractor = geoNotificationsInteractor,
            dialogHolder = dialogHolder,
            titleRes = R.string.geonotifications_disable_title,
            contentRes = R.string.geolocaiton_disabled_resume_dialog_content,
            negativeButtonRes = R.string.disable,
        )
    }
}
