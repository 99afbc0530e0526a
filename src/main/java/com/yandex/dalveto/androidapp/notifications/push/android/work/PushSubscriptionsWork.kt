/*
 * Keeps the server-side push subscription in step with the current user, device, push token and
 * interface language. The work first gathers a SubscriptionDetails from three sources. It then
 * runs three Completables merged together: one drops a stale subscription, one subscribes when
 * nothing is stored, and one syncs the notification language. PushSubscriptionPrefs is the state
 * they share: unsubscribing clears it, subscribing fills it, and the language step stores the last
 * sent language. setupWithInjections has to fill the lateinit fields before the work Single is
 * built, and any failure is reported while the result stays success.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionApiRequests
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.SubscriptionDetails
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.domain.entities.DeviceInfo
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError as ErrorSource

import reporting.ErrorReporter

import javax.inject.Inject

import messaging.MessagingService

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

public class PushSubscriptionsWork(context: Context, params: WorkerParameters) : WorkerScopeJob(context, params) {

    @Inject
    lateinit var messagingService: MessagingService

    @Inject
    lateinit var pushSubscriptionApi: PushSubscriptionApiRequests

    @Inject
    lateinit var pushSubscriptionPreferences: PushSubscriptionPrefs

    @Inject
    lateinit var languagesInteractor: LanguagesInteractor

    @Inject
    lateinit var dateTimeProvider: DateTimeProvider

    @Inject
    lateinit var workerManager: WorkerManager

    @Inject
    lateinit var deviceInfoProvider: DeviceInfoProvider

    /**
     * mergeArray subscribes to all three Completables at once rather than in sequence, and it
     * completes only after all of them complete. The first error ends the chain, and it reaches
     * the reporting handler below.
     */
    override fun getWorkSingleForSettedDependencies(): Single<ListenableWorker.Result> {
        return pushSubscriptionDetails()
            .observeOn(Schedulers.io())
            .flatMapCompletable { subscriptionDetails ->
                Completable.mergeArray(
                    unsubscribeFromPushNotifications(subscriptionDetails),
                    subscribeToPushNotifications(subscriptionDetails),
                    updatePreferredLanguage())
            }
            // Errors are reported and swallowed so the work still finishes successfully
            .onErrorComplete {
                ErrorReporter.report(ErrorEvent(ErrorSource.PUSH_SUBSCRIPTION_WORK_ERROR, ErrorCategory.MESSAGING_SERVICE_ERROR, it))
                true
            }
            .toSingleDefault(ListenableWorker.Result.success())
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Fills every lateinit field above. If this is skipped, the first field access in the work
        // chain throws UninitializedPropertyAccessException.
        injector.inject(this)
    }

    private fun pushSubscriptionDetails(): Single<SubscriptionDetails> {
        // zip waits for one value from each of the three sources. If any source fails, no
        // SubscriptionDetails is built and the whole work falls into the error handler.
        return Single.zip(worker(), deviceInfo(), pushToken()) { worker, deviceInfo, pushToken ->
            SubscriptionDetails(worker.puid, deviceInfo.appUuid, deviceInfo.deviceId, pushToken, messagingService.transport())
        }
    }

    private fun worker(): Single<Worker> {
        // Takes only the current value of the worker stream. If the stream completes without
        // emitting, firstOrError fails.
        return workerManager.workerUpdates().firstOrError()
    }

    private fun deviceInfo(): Single<DeviceInfo> {
        return deviceInfoProvider.get().firstOrError()
    }

    private fun pushToken(): Single<String> {
        return messagingService.token()
    }

    private fun subscribeToPushNotifications(details: SubscriptionDetails): Completable {
        // filter turns false into an empty Maybe, so the subscribe call is made only when no
        // subscription is stored.
        return Single.fromCallable { pushSubscriptionPreferences.isEmpty }
            .filter { it }
            .flatMapCompletable {
                pushSubscriptionApi.subscribe(details.uuid, details.deviceId, details.pushToken, details.platform, "com.yandex.dalveto.androidapp")
                        .doOnComplete {
                            // The details are saved only after the server call succeeds. Later
                            // runs then see non-empty prefs and skip subscribing.
                            pushSubscriptionPreferences.edit()
                                .putUid(details.puid)
                                .putUuid(details.uuid)
                                .putPlatform(details.platform)
                                .setMigratedToNewFirebaseProject()
                                .apply()
                        }
            }
    }

    private fun unsubscribeFromPushNotifications(details: SubscriptionDetails): Completable {
        // Returns the stored puid and uuid only when a stored subscription differs from the
        // current details. For example, stored puid 5 against current puid 7 leads to
        // unsubscribe(storedUuid, 5). A null return gives an empty Maybe, so no call is made.
        return Maybe.fromCallable {
            if (!pushSubscriptionPreferences.isEmpty) {
                val puid: Long = pushSubscriptionPreferences.uid
                val uuid: String = pushSubscriptionPreferences.uuid
                val platform: String = pushSubscriptionPreferences.platform
                if (puid != details.puid || uuid != details.uuid || platform != details.platform) {
                    puid to uuid
                } else {
                    null
                }
            } else {
                null
            }
        }.flatMapCompletable { (puid, uuid) ->
            pushSubscriptionApi.unsubscribe(uuid, puid)
                    .doOnComplete {
                        // Clearing empties the prefs, so a later run's subscribe step registers
                        // the current details.
                        pushSubscriptionPreferences.clear()
                    }
        }
    }

    private fun updatePreferredLanguage(): Completable {
        // Yields the current interface language only when it differs from the stored one. Equal
        // languages give an empty Maybe, so no request is sent.
        return Maybe.fromCallable {
            val preferredLanguage: LanguageId = pushSubscriptionPreferences.getLanguageId()
            val currentLanguage: LanguageId = languagesInteractor.currentInterfaceLanguage
            if (preferredLanguage != currentLanguage) {
                currentLanguage
            } else {
                null
            }
        }.flatMapCompletable { currentLanguage ->
            pushSubscriptionApi.updateNotificationsLanguage(currentLanguage.value)
                    .ignoreElement()
                    .doOnComplete { pushSubscriptionPreferences.edit().putLanguageId(currentLanguage).apply() }
        }
    }

    companion object {
        private const val TAG = "PushSubscriptionsWork"

        @JvmStatic
        fun enqueue() {
            // The request is enqueued under the fixed name "PushSubscriptionsWork".
            BackgroundWorkRequest.workRequest(PushSubscriptionsWork::class.java)
                .withNetwork()
                .enqueueUnique("PushSubscriptionsWork")
        }
    }
}
