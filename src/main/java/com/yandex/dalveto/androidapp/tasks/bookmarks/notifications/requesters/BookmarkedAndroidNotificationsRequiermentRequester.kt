/*
 * Provides a dialog step for when notifications are disabled for the app as a whole. It checks
 * areNotificationsEnabled rather than a single channel. It has the same shape as the channel
 * requester: a companion step key, shared dialog texts, a deferred check and a settings launch
 * from the success button.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters

import androidx.appcompat.app.AppCompatActivity

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationSettingsRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.DialogRequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder

import io.reactivex.Single

class BookmarkedAndroidNotificationsRequiermentRequester(
    private val activity: AppCompatActivity,
    dialogHolder: DialogHolder,
    private val notificationManager: DalvetoNotificationManger
) : DialogRequiermentRequester(activity, dialogHolder) {

    companion object : StepKey {
        /**
         * This request code lets a settings result be matched to this app-wide step rather than to
         * the channel step.
         */
        const val DALVETO_NOTIFICATIONS_REQUEST_CODE = 525467803

        /**
         * Returns true when notifications are off entirely, meaning the dialog should be shown.
         */
        fun isRequestRequired(notificationManager: DalvetoNotificationManger): Boolean =
            !notificationManager.areNotificationsEnabled()
    }

    /**
     * The companion object serves as the step key, shared by all instances of this class.
     */
    override val stepKey: StepKey = Companion
    override val titleRes = R.string.dialog_disabled_all_notifications_for_bookmarked_title
    override val contentRes = R.string.dialog_disabled_notification_description

    override fun isRequestRequired(): Single<Boolean> = Single.fromCallable {
        Companion.isRequestRequired(notificationManager)
    }

    /**
     * Opens the same backend notification settings screen as the channel requester, differing only
     * in the request code passed.
     */
    override fun onSuccessDialogButtonClicked() {
        NotificationSettingsRequester.goToBackendNotificationSettingsForResult(
            activity,
            DALVETO_NOTIFICATIONS_REQUEST_CODE
        )
    }
}
