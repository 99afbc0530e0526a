/*
 * Background job that turns a version 1 backend push payload into a system notification. enqueue
 * stores the push's string map as work input. The work single reads that map back, parses it with
 * PushFactory and compares the push's puid with the signed-in worker's from the injected
 * WorkerManager. On a match it shows the notification; on a mismatch it reports the event and
 * queues subscription work instead. workerManager is set only by setupWithInjections.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.deeplinks.LinkSource
import com.yandex.dalveto.androidapp.deeplinks.putLinkSourceExtra
import com.yandex.dalveto.androidapp.notifications.push.android.PushFactory
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.BackendPushV1
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.InternalLinks
import com.yandex.dalveto.androidapp.utils.ServiceUtils
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory
import com.yandex.dalveto.androidapp.utils.notifications.notifyIfPossible
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import io.reactivex.Single
import javax.inject.Inject
import reporting.ErrorReporter

/**
 * Shows a backend push of protocol version 1 as a notification, if it is addressed to the
 * signed-in worker. Its own deeplink, when it has one, is what the notification opens.
 */
class BackendNotificationWorkV1(
    context: Context,
    params: WorkerParameters
) : WorkerScopeJob(context, params) {

    @Inject
    lateinit var workerManager: WorkerManager

    companion object {

        fun enqueue(payload: Map<String, String>) {
            BackgroundWorkRequest.workRequest(BackendNotificationWorkV1::class.java)
                .putAll(payload)
                .enqueue()
        }
    }

    /**
     * Any exception inside the callable, from parsing or from showing the notification, becomes
     * Result.failure() through onErrorReturn rather than an error signal.
     */
    override fun getWorkSingleForSettedDependencies(): Single<ListenableWorker.Result> {
        return Single.fromCallable {
            // Work input can hold non-string values; those are dropped here so the factory
            // receives a plain string map.
            val payload = inputData.keyValueMap
                .filterValues { it is String }
                .mapValues { it.value as String }
            val push = PushFactory.backendPushV1From(payload)
            // A different puid means this device still gets pushes meant for another account, so
            // nothing is shown and the subscriptions are refreshed.
            if (push.puid == workerManager.getWorker().puid) {
                showNotification(push)
            } else {
                ErrorReporter.report("not_unsubscribed_backend_notification")
                PushSubscriptionsWork.enqueue()
            }
            // Both branches end in success, so a push for another worker is not retried.
            ListenableWorker.Result.success()
        }
            .onErrorReturn { ListenableWorker.Result.failure() }
    }

    private fun showNotification(push: BackendPushV1) {
        val notification = NotificationBuilderFactory.getBackendBuilder(applicationContext)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    contentIntent(push),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        // The notification id comes from pushId's hash, so a later push with the same pushId
        // replaces the earlier notification instead of adding one.
        ServiceUtils.getSystemService(applicationContext, NotificationManager::class.java)
            .notifyIfPossible(applicationContext, id = push.pushId.hashCode(), notification = notification)
        // Reported only after the notification was posted; the event carries the kind's tracking
        // value.
        ErrorReporter.report("backend_notification", mapOf("notification_id" to push.notificationId.getTrackingValue()))
    }

    /**
     * When the push has a deeplink, it is opened with ACTION_VIEW and tagged as coming from a
     * backend push. Without one, the notification leads to the available tasks screen.
     */
    private fun contentIntent(push: BackendPushV1): Intent =
        push.deeplink
            ?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).putLinkSourceExtra(LinkSource.BACKEND_PUSH) }
            ?: InternalLinks.createBackendUriIntent(DalvetoDeeplinkDestination.AvailableTasks)

    /**
     * Fills workerManager from the worker component.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }
}
