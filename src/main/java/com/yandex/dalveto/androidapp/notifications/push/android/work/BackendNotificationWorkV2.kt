/*
 * Shows or applies backend push messages in the background. enqueue hands the push payload to a
 * WorkManager job of this class, and when the job runs, the string entries of its input data are
 * parsed into a push. The push is acted on only if its puid matches the signed-in worker's: a
 * Common push becomes a system notification whose tap opens a deeplink chosen by its
 * NotificationId, and a BadgeUpdate refreshes badges through PushInteractor. A puid mismatch is
 * reported, enqueues PushSubscriptionsWork and ends the job as failed, and any parse or processing
 * error is also reported and ends as failure. setupWithInjections must set the injected fields
 * before the work runs.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.notifications.push.android.PushFactory
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.BackendPushV2.BadgeUpdate
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.BackendPushV2.Common
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.NotificationId
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.InternalLinks
import com.yandex.dalveto.androidapp.utils.ServiceUtils
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory
import com.yandex.dalveto.androidapp.utils.notifications.notifyIfPossible
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError as ErrorCode
import intents.PendingIntentFactory.create as createPendingIntent
import reporting.ErrorReporter
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

class BackendNotificationWorkV2(
    context: Context,
    params: WorkerParameters
) : WorkerScopeJob(context, params) {
    /**
     * Both lateinit fields are set by injector.inject in setupWithInjections, and reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pushInteractor: PushInteractor

    @Inject
    lateinit var workerManager: WorkerManager

    companion object {

        /**
         * Every payload entry is copied into the work request's input data, which the job later
         * reads back as keyValueMap.
         */
        fun enqueue(payload: Map<String, String>) {
            BackgroundWorkRequest.workRequest(BackendNotificationWorkV2::class.java)
                .putAll(payload)
                .enqueue()
        }
    }

    /**
     * Wraps the deeplink intent that opens when the notification is tapped, with request code 0
     * and FLAG_UPDATE_CURRENT.
     */
    private fun buildContentIntent(id: NotificationId): PendingIntent =
        createPendingIntent(
            applicationContext,
            0,
            buildIntent(id),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * Maps each notification type to an in-app screen; for example, WorkerWithdrawalFail opens
     * Money, and any id not listed falls back to AvailableTasks, the same screen used for ban and
     * unban.
     */
    private fun buildIntent(id: NotificationId): Intent =
        when (id) {
            NotificationId.WorkerWithdrawalSuccess,
            NotificationId.WorkerWithdrawalFail,
            NotificationId.WorkerOtherPaymentDetails -> buildIntent(DalvetoDeeplinkDestination.Money)

            NotificationId.WorkerNewSkill -> buildIntent(DalvetoDeeplinkDestination.Skills)

            NotificationId.WorkerSystemMessage,
            NotificationId.WorkerNewMessage -> buildIntent(DalvetoDeeplinkDestination.Messages)

            NotificationId.WorkerBookmarkedProjectAvailable -> buildIntent(
                DalvetoDeeplinkDestination.BookmarkedTasks
            )

            NotificationId.WorkerSystemBan,
            NotificationId.WorkerSystemUnban -> buildIntent(DalvetoDeeplinkDestination.AvailableTasks)

            else -> buildIntent(DalvetoDeeplinkDestination.AvailableTasks)
        }

    private fun buildIntent(uri: DalvetoDeeplinkDestination) = InternalLinks.createBackendUriIntent(uri)

    /**
     * Auto-cancel removes the notification from the shade once the user taps it.
     */
    private fun buildNotification(push: Common): Notification =
        NotificationBuilderFactory.getBackendBuilder(applicationContext)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
            .setContentIntent(
                buildContentIntent(push.notificationId)
            )
            .build()

    private fun getNotificationManager(): NotificationManager =
        ServiceUtils.getSystemService(applicationContext, NotificationManager::class.java)

    /**
     * The Completable from refreshBadges becomes success once it completes, and its error travels
     * to onErrorReturn in the pipeline, where it becomes failure.
     */
    private fun refreshBadgeNotification(push: BadgeUpdate): Single<ListenableWorker.Result> {
        return pushInteractor.refreshBadges(push.badge, false)
            .toSingleDefault(ListenableWorker.Result.success())
    }

    private fun showCommonNotification(push: Common): Single<ListenableWorker.Result> {
        return Completable.fromAction {
            // Hashing pushId gives a stable int, so the same pushId always yields the same
            // notification id.
            val notificationId: Int = push.pushId.hashCode()
            val notification: Notification = buildNotification(push)
            val notificationManager = getNotificationManager()
            notificationManager.notifyIfPossible(
                applicationContext,
                id = notificationId,
                notification = notification
            )
            // Tracking runs only after notifyIfPossible returns without throwing, and a throw
            // anywhere in this action makes the Single fail.
            trackBackendNotification(push.notificationId)
        }.toSingleDefault(ListenableWorker.Result.success())
    }

    private fun trackBackendNotification(id: NotificationId) {
        ErrorReporter.report("backend_notification", mapOf("notification_id" to id.getTrackingValue()))
    }

    /**
     * Reached only when a push's puid does not match the current worker; after reporting, it
     * enqueues PushSubscriptionsWork.
     */
    private fun trackNotUnsubscribed() {
        ErrorReporter.report("not_unsubscribed_backend_notification")
        PushSubscriptionsWork.enqueue()
    }

    override fun getWorkSingleForSettedDependencies(): Single<ListenableWorker.Result> {
        return Single.just(inputData.keyValueMap)
            .map { payload ->
                // Only string values of the input data make up the push payload
                val map = payload
                    .filterValues { it is String }
                    .mapValues { it.value as String }
                PushFactory.backendPushV2From(map)
            }
            // Pushes addressed to another account are dropped
            .filter { it.puid == workerManager.getWorker().puid }
            .doOnComplete { trackNotUnsubscribed() }
            .flatMapSingleElement {
                // Dispatches by push type and uses the chosen Single's result as the job result,
                // while an empty Maybe from the filter yields failure through toSingle below.
                when (it) {
                    is Common -> showCommonNotification(it)
                    is BadgeUpdate -> refreshBadgeNotification(it)
                }
            }
            .toSingle(ListenableWorker.Result.failure())
            .onErrorReturn { err ->
                ErrorReporter.report(ErrorCode.BACKEND_NOTIFICATION_INVALID.wrap(err))
                // Parse errors, throws while building or posting the notification, and badge
                // refresh failures all end here, reported with the BACKEND_NOTIFICATION_INVALID
                // code.
                ListenableWorker.Result.failure()
            }
    }

    /**
     * Must run before getWorkSingleForSettedDependencies, because that method reads both lateinit
     * fields.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }
}
