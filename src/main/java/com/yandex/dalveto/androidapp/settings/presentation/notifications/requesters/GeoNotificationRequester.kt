/*
 * Asks the user to allow geo notifications when NotificationSettingsRequester reports them
 * unavailable, opening the matching settings on consent and asking the interactor to turn geo
 * notifications off on refusal. It reuses the dialog flow of the base class, and its companion
 * object serves as the shared step key for all instances. The two factories differ in whether a
 * fragment is attached, which decides if settings are opened for a result, and in their title,
 * text and negative-button strings.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters

import android.app.Activity
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import io.reactivex.Single

class GeoNotificationRequester(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val geoNotificationsInteractor: GeoNotificationsInteractor,
    dialogHolder: DialogHolder,
    override val titleRes: Int,
    override val contentRes: Int,
    override val negativeButtonRes: Int,
) : DialogRequiermentRequester(activity, dialogHolder) {

    override val stepKey: StepKey = Companion

    /**
     * Evaluated on each subscription, so availability reflects the moment the step runs; the
     * dialog is required exactly when availability is false.
     */
    override fun isRequestRequired(): Single<Boolean> = Single.fromCallable {
        val enabled = NotificationSettingsRequester.areGeoNotificationsAvailable(activity)
        return@fromCallable !enabled
    }

    override fun onSuccessDialogButtonClicked() {
        // With a fragment, the settings screen is opened through it for a result, passing 3 along;
        // with no fragment, the activity variant is called instead.
        fragment?.let {
            NotificationSettingsRequester.goToGeoNotificationSettingsForResult(
                fragment,
                3
            )
        } ?: NotificationSettingsRequester.goToGeoNotificationSettings(activity)
    }

    override fun onCanceledDialogButtonClicked() {
        geoNotificationsInteractor.requestTurnOffGeoNotifications()
    }

    companion object : StepKey {

        fun createInitRequester(
            fragment: Fragment,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            dialogHolder: DialogHolder,
        ) = GeoNotificationRequester(
            activity = fragment.requireActivity(),
            fragment = fragment,
            geoNotificationsInteractor = geoNotificationsInteractor,
            dialogHolder = dialogHolder,
            titleRes = R.string.push_notifications_disabled_title,
            contentRes = R.string.push_notifications_disabled_content,
            negativeButtonRes = R.string.core_ui___cancel,
        )

        /**
         * Built without a fragment, so consenting here always takes the activity path in
         * onSuccessDialogButtonClicked.
         */
        fun createResumeRequster(
            activity: Activity,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            dialogHolder: DialogHolder,
        ) = GeoNotificationRequester(
            activity = activity,
            fragment = null,
            geoNotificationsInteractor = geoNotificationsInteractor,
            dialogHolder = dialogHolder,
            titleRes = R.string.geonotifications_disable_title,
            contentRes = R.string.push_notifications_resume_disabled_content,
            negativeButtonRes = R.string.disable,
        )
    }
}
