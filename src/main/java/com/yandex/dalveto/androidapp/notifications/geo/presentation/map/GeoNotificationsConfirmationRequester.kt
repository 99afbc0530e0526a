/*
 * Asks the user to confirm geo push notifications when the interactor reports that they are
 * switched off. It serves as one step of a ConditionRequiermentRequester. isRequestRequired turns
 * the stored notification type into a yes/no answer. onRequest then shows a dialog whose buttons
 * complete the returned Single. The shared DialogHolder carries the open dialog between
 * requesters: any dialog already stored there is dismissed before this one is shown and stored.
 * The companion object is both the step key and the factory that builds the requester from a
 * fragment.
 */
package com.yandex.dalveto.androidapp.notifications.geo.presentation.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.cancelResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.ConditionRequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class GeoNotificationsConfirmationRequester(
    private val context: Context,
    private val geoNotificationsInteractor: GeoNotificationsInteractor,
    private val dialogHolder: DialogHolder,
) : ConditionRequiermentRequester() {

    override val stepKey: StepKey = Companion

    override fun isRequestRequired(): Single<Boolean> {
        // Emits true only for NO_NOTIFICATION, because any other type means the user already gets
        // geo pushes. The result is then delivered on the main thread.
        return geoNotificationsInteractor.getGeoPushNotificationProperties()
            .map { properties ->
                properties.notificationType == NotificationType.NO_NOTIFICATION
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onRequest(): Single<UserInteractionResult> {
        // Single.create runs this body again on each subscription, so each subscription shows its
        // own new dialog.
        return Single.create { emitter ->
            dialogHolder.activeDialog?.dismiss()

            // The two warning strings are joined with a single space between them.
            val warningText =
                String.format(
                    "%s %s",
                    context.getString(R.string.geo_push_settings_first_top_warining_message),
                    context.getString(R.string.geo_push_settings_second_top_warining_message),
                )

            val dialog = DalvetoDialog.Builder()
                .setTitle(R.string.geopush_notification_confirmation_title)
                .setContent(warningText)
                .setPositiveButton(R.string.dialog_disabled_notification_positive_button) { _, _ ->
                    emitter.onSuccess(UserInteractionResult.Granted)
                }
                .setNegativeButton(R.string.dialog_disabled_notification_negative_button) { _, _ ->
                    emitter.onSuccess(this@GeoNotificationsConfirmationRequester.cancelResult())
                }
                .setCancelable(false)
                .build(context)

            dialog.show()
            // Stored after showing so that the next requester in the flow can dismiss it.
            dialogHolder.activeDialog = dialog

            // Disposing the subscription dismisses the dialog, but the holder keeps its reference
            // to it.
            emitter.setCancellable(dialog::dismiss)
        }
    }

    companion object : StepKey {
        fun createInitRequester(
            fragment: Fragment,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            dialogHolder: DialogHolder,
        ) = GeoNotificationsConfirmationRequester(
            context = fragment.requireContext(),
            geoNotificationsInteractor = geoNotificationsInteractor,
            dialogHolder = dialogHolder,
        )
    }
}
