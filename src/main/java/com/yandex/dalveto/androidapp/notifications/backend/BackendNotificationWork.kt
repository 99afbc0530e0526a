/*
 * Runs as background work for a push payload passed in through enqueue. The work input is turned
 * back into a string map and parsed into PushNotificationData. If the push belongs to the current
 * worker, it is shown as a system notification. Injection must succeed first, because doWork reads
 * the injected worker's uid. A payload that fails to parse fails the work, and one addressed to
 * another uid is reported, triggers a subscription refresh and also fails.
 */
package com.yandex.dalveto.androidapp.notifications.backend

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError
import com.yandex.dalveto.androidapp.notifications.LinkSource
import com.yandex.dalveto.androidapp.notifications.ValidUri
import com.yandex.dalveto.androidapp.notifications.subscriptions.PushSubscriptionsWork
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.CollectionUtils
import com.yandex.dalveto.androidapp.utils.NotificationBuilderFactory
import com.yandex.dalveto.androidapp.utils.ServiceUtils
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class BackendNotificationWork : WorkerScopeJob() {

    @Inject lateinit var worker: Worker

    override fun setupWithInjections(injector: WorkerComponent) = injector.inject(this)

    /**
     * The finally block logs workDone on every return after injection, including both FAILURE
     * returns.
     */
    override fun doWork(): Result {
        if (!setupDependencies()) {
            return Result.FAILURE
        }

        try {
            Timber.d("%s.doWork", TAG)

            val inputData = inputData
            // Input values may be of any type; only String-to-String entries are kept before
            // parsing, so a non-string value is treated as absent.
            val payload = inputData.keyValueMap.asStringMap()
            val pushNotificationData = PushNotificationData.fromPayload(payload)
            if (pushNotificationData == null) {
                val ex = IllegalArgumentException("Can't parse notification-payload: $payload")
                Timber.e(BackgroundWorkError.BACKEND_NOTIFICATION_INVALID.wrap(ex))
                return Result.FAILURE
            }

            val uid = pushNotificationData.yandexUid
            if (uid != worker.uid) {
                // The push was addressed to another account: report it and refresh the subscriptions
                TrackerUtils.trackEvent(
                    "not_unsubscribed_backend_notification",
                    CollectionUtils.addToMap(
                        payload,
                        CollectionUtils.entry("current_worker_uid", worker.uid.toString())
                    )
                )
                PushSubscriptionsWork.enqueue()
                // The refresh is only scheduled here; this push itself is never shown.
                return Result.FAILURE
            }

            showPushNotification(pushNotificationData)
            return Result.SUCCESS
        } finally {
            Timber.d("%s.workDone", TAG)
        }
    }

    /**
     * The builder is finished before the analytics event, and the notification is posted last, so
     * the event is recorded even if posting does nothing visible.
     */
    fun showPushNotification(pushData: PushNotificationData) {
        val notificationManager = ServiceUtils.getSystemService(
            applicationContext,
            Context.NOTIFICATION_SERVICE,
            NotificationManager::class.java
        )
        val builder = NotificationBuilderFactory
            .getBackendBuilder(applicationContext)
            .setContentTitle(pushData.defaultTitle)
            .setContentText(pushData.defaultMessage)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
            .setContentIntent(createIntent(pushData.notificationId, pushData.context))
        val notification: Notification = builder.build()
        // The enum name is lowercased with an English locale so the value does not depend on the
        // device locale; for example, WORKER_NEW_SKILL is sent as worker_new_skill.
        TrackerUtils.trackEvent(
            "backend_notification",
            mapOf("notification_id" to pushData.notificationId.name.toLowerCase(Locale.ENGLISH))
        )
        // The id comes from pushId's hash, so a repeated push with the same pushId replaces the
        // earlier notification instead of adding one.
        notificationManager.notify(pushData.pushId.hashCode(), notification)
    }

    private fun createIntent(notificationId: NotificationId, context: JSONObject): PendingIntent {
        // Any NotificationId value not listed falls back to AVAILABLE_TASKS, which keeps the when
        // exhaustive as the enum grows.
        val intent = when (notificationId) {
            NotificationId.WORKER_NEW_MESSAGE,
            NotificationId.WORKER_SYSTEM_MESSAGE -> buildIntent(ValidUri.MESSAGES)
            NotificationId.WORKER_SYSTEM_BAN,
            NotificationId.WORKER_SYSTEM_UNBAN -> buildIntent(ValidUri.AVAILABLE_TASKS)
            NotificationId.WORKER_NEW_SKILL -> buildIntent(ValidUri.SKILLS)
            NotificationId.WORKER_WITHDRAWAL_FAIL,
            NotificationId.WORKER_WITHDRAWAL_SUCCESS -> buildIntent(ValidUri.MONEY)
            else -> buildIntent(ValidUri.AVAILABLE_TASKS)
        }
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent takes this intent's extras
        // instead of keeping older ones.
        return PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun buildIntent(uri: ValidUri): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.uriString))
        intent.putExtra("source", LinkSource.BACKEND_PUSH.name)
        return intent
    }

    companion object {
        private const val TAG = "BackendNotificationWork"

        /**
         * Each payload entry becomes one input-data entry under the same key, which doWork reads
         * back through asStringMap.
         */
        fun enqueue(payload: Map<String, String>) {
            Timber.d("%s.enqueue", TAG)
            val request = BackgroundWorkRequest.workRequest(BackendNotificationWork::class.java)
            for ((k, v) in payload) {
                request.putData(k, v)
            }
            request.enqueue()
        }
    }
}
