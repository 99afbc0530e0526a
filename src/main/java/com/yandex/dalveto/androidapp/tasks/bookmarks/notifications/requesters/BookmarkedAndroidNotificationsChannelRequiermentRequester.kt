/*
 * Provides a dialog step for when the backend notification channel is switched off. It plugs into
 * DialogRequiermentRequester by supplying a step key, title and description texts, a check for
 * whether the step is needed, and the action for the success button. That action opens the backend
 * notification settings through NotificationSettingsRequester. It passes a request code of its
 * own, so the result can be matched to this step.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters

import androidx.appcompat.app.AppCompatActivity

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.DialogRequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel

import io.reactivex.Single

class BookmarkedAndroidNotificationsChannelRequiermentRequester(
    private val activity: AppCompatActivity,
    dialogHolder: DialogHolder,
    private val notificationManager: DalvetoNotificationManger
) : DialogRequiermentRequester(activity, dialogHolder) {

    companion object : StepKey {
        /**
         * This differs from the request code in the app-wide requester, so results from the two
         * settings launches can be told apart.
         */
        const val DALVETO_BACKEND_NOTIFICATION_CHANNEL_REQUEST_CODE = 88934623

        /**
         * Static form of the check, usable without an instance. It returns true only when the
         * backend channel is disabled, meaning the dialog should be shown.
         */
        fun isRequestRequired(notificationManager: DalvetoNotificationManger): Boolean =
            !notificationManager.isNotificationChannelEnabled(DalvetoNotificationChannel.BACKEND_CHANNEL)
    }

    /**
     * The companion object itself is the key, so every instance of this class shares the same step
     * key.
     */
    override val stepKey: StepKey = Companion
    override val titleRes = R.string.dialog_disabled_all_notifications_for_bookmarked_title
    override val contentRes = R.string.dialog_disabled_notification_description

    /**
     * The check runs lazily, once for each subscription, so each subscriber reads the current
     * channel state rather than a cached value.
     */
    override fun isRequestRequired(): Single<Boolean> = Single.fromCallable {
        Companion.isRequestRequired(notificationManager)
    }

    override fun onSuccessDialogButtonClicked() {
        NotificationSettingsRequester.goToBackendNotificationSettingsForResult(
            activity,
            DALVETO_BACKEND_NOTIFICATION_CHANNEL_REQUEST_CODE
        )
    }
}
