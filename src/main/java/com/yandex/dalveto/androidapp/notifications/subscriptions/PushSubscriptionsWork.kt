/*
 * Background job that keeps the push subscription and notification language on the server in step
 * with the current device identity and locale. doWork returns FAILURE when setupDependencies
 * returns false; otherwise it builds one Completable from updateSubscription and updateLanguage
 * and hands it to the inherited doWork. Subscription state lives in PushSubscriptionPrefs:
 * unsubscribeIfOutdated resets the stored record after a successful unsubscribe, and
 * subscribeIfNot subscribes only when no record exists, so the reset has to come before that
 * check. Each step maps its errors to a BackgroundWorkError completable. enqueue schedules the job
 * as unique work named by TAG, with a network requirement.
 */
package com.yandex.dalveto.androidapp.notifications.subscriptions

import android.content.Context
import androidx.work.r
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError
import com.yandex.dalveto.androidapp.preferences.PushSubscriptionPrefs
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.retained.languages.Language
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.b.e_2
import io.b.j.c_2
import io.reactivex.Maybe
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PushSubscriptionsWork : WorkerScopeJob() {
    @Inject protected lateinit var worker: Worker
    @Inject protected lateinit var context: Context
    @Inject protected lateinit var pushSubscriptionApiRequests: PushSubscriptionApiRequests

    /**
     * Fills the three lateinit fields; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    override fun doWork(): r.a_2 {
        return if (!setupDependencies()) {
            r.a_2.FAILURE
        } else {
            timber.log.Timber.d("%s.doWork", TAG)
            doWork(Completable.a(updateSubscription(), updateLanguage()).b(Action { timber.log.Timber.d("%s.workDone", TAG) }))
        }
    }

    private fun updateSubscription(): Completable {
        // The prefs are read once here and shared by both the unsubscribe step and the subscribe
        // step for the same details.
        val pushSubscriptionPrefs = DalvetoSharedPreferences.getPushSubscriptionPrefs(applicationContext)
        return buildSubscriptionDetails()
                .c(Function<SubscriptionDetails, e_2> { details ->
                    unsubscribeIfOutdated(pushSubscriptionPrefs, details).b(subscribeIfNot(pushSubscriptionPrefs, details))
                            .onErrorResumeNext(BackgroundWorkError.PUSH_SUBSCRIPTION_WORK_ERROR.wrapCompletable())
                })
    }

    private fun buildSubscriptionDetails(): Maybe<SubscriptionDetails> {
        val subject = c_2.h<SubscriptionDetails>()

        // the subject is resolved by the callback once the startup identifiers are available
        YandexMetricaInternal.requestStartupIdentifiers(context,
                IdentifierCallback(worker, subject))
        return subject.b()
    }

    fun unsubscribeIfOutdated(subscriptionPrefs: PushSubscriptionPrefs, details: SubscriptionDetails): Completable {
        // Wrapped in a Callable so the prefs are read when the Completable is subscribed, not when
        // it is built.
        return Completable.a(Callable {
            if (subscriptionPrefs.hasLastSubscription()) {
                val lastSubscribedUid = subscriptionPrefs.lastSubscribedUid
                val lastSubscriptionUuid = subscriptionPrefs.lastSubscriptionUuid

                // A change in either value counts as outdated. For example, stored uid 42 against
                // current uid 57 unsubscribes the old uuid and uid pair and then clears the
                // record.
                if (lastSubscribedUid != details.yandexUid || lastSubscriptionUuid != details.uuid) {
                    pushSubscriptionApiRequests.unsubscribe(lastSubscriptionUuid, lastSubscribedUid)
                            .b(Action { subscriptionPrefs.edit().resetLastSubscribed().apply() })
                } else {
                    Completable.a()
                }
            } else {
                Completable.a()
            }
        })
    }

    private fun subscribeIfNot(prefs: PushSubscriptionPrefs, details: SubscriptionDetails): Completable {
        return Completable.a(Callable {
            // Skipped while a record exists. After a successful subscribe the stored uuid and uid
            // make later runs skip this until unsubscribeIfOutdated resets them.
            if (!prefs.hasLastSubscription()) {
                pushSubscriptionApiRequests.subscribe(details.uuid, details.deviceId, details.pushToken)
                        .b(Action { prefs.edit().putLastSubscribed(details.uuid, details.yandexUid).apply() })
            } else {
                Completable.a()
            }
        })
    }

    private fun updateLanguage(): Completable {
        return Completable.a(Callable {
            val pushSubscriptionPrefs = DalvetoSharedPreferences.getPushSubscriptionPrefs(applicationContext)

            val lastLanguageCheckTs = pushSubscriptionPrefs.lastLanguageCheckTs
            // Limits the language check to at most one per day, based on the timestamp stored
            // after the previous check.
            if (shouldCheckLanguage(lastLanguageCheckTs)) {
                val lastUpdatedLanguage = pushSubscriptionPrefs.lastUpdatedLanguage
                // The device locale code is uppercased and passed through valueOfSafe, and
                // availableOrNull keeps only the five supported codes. Any other locale ends up
                // null, so no language update is made.
                val newLanguage = availableOrNull(Language.Code.valueOfSafe(Locale.getDefault().language.toUpperCase()))

                // True only for a supported language whose name differs from the last one stored.
                Maybe.just(newLanguage != null && newLanguage.name != lastUpdatedLanguage)
                        .a(m { shouldUpdate -> shouldUpdate })
                        .b(h { pushSubscriptionApiRequests.updateNotificationsLanguage(newLanguage!!.name) })
                        .c(Consumer { s -> pushSubscriptionPrefs.edit().putLastUpdatedLanguage(s).apply() })
                        .d()
                        .b(Action { pushSubscriptionPrefs.edit().putLastLanguageCheckTs(System.currentTimeMillis()).apply() })
                        .onErrorResumeNext(BackgroundWorkError.NOTIFICATIONS_LANGUAGE_UPDATE_ERROR.wrapCompletable())
            } else {
                Completable.a()
            }
        })
    }

    private fun shouldCheckLanguage(lastCheckTs: Long): Boolean {
        // The gap must be strictly more than 24 hours. A check made 25 hours ago passes and one
        // made 23 hours ago does not.
        return System.currentTimeMillis() - lastCheckTs > TimeUnit.DAYS.toMillis(1)
    }

    private fun availableOrNull(language: Language.Code): Language.Code? {
        // These are the only codes the notification language can be set to.
        val suitableIn = arrayOf(Language.Code.RU, Language.Code.EN, Language.Code.FR, Language.Code.TR, Language.Code.ID)
        return if (suitableIn.contains(language)) language else null
    }

    companion object {
        private const val TAG = "PushSubscriptionsWork"

        @JvmStatic
        fun enqueue() {
            timber.log.Timber.d("%s.enqueue", TAG)
            // Uses TAG as the unique work name and requires network access to run.
            BackgroundWorkRequest.workRequest(PushSubscriptionsWork::class.java).withNetwork().enqueueUnique(TAG)
        }
    }
}
