/*
 * Decides when to prompt for push notifications about bookmarked projects and records how the
 * prompt ended. checkNotificationsState reads three things: the backend's mobile transport flag,
 * the system notification switch and the channel switch. It passes that state to
 * BookmarkedNotificationHandler's composite requester and maps each user answer to a
 * BookmarkedNotificationsResult. Each mapped result is reported by track and then passed to
 * muteAccordingly, which lengthens or resets a mute window. The window is kept in
 * ServicePreferences as a timestamp written on refusal plus a period in days, and only initial
 * requests check it.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.TransportType
import java.time.Instant
import android.annotation.SuppressLint
import androidx.core.content.edit
import cache.CacheMode
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.NotificationId
import com.yandex.dalveto.androidapp.notifications.tracking.domain.entity.NotificationStatus
import com.yandex.dalveto.androidapp.services.ServicePreferences
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedAndroidNotificationsChannelRequiermentRequester
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedAndroidNotificationsRequiermentRequester
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedEnablePushNotificationsRequiermentRequester
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedVerbalPushNotificationsRequiermentRequester
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import java.time.temporal.ChronoUnit
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.optionalOf
import com.yandex.dalveto.androidapp.preferences.PreferenceValues
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Finds the transport entry named by MOBILE's field name; a notification with no such entry counts
 * as disabled.
 */
private fun Notification.NetworkNotification.isMobileTransportTypeEnabled() =
    transports.find { it.transport == TransportType.MOBILE.fieldName }?.enabled ?: false

/**
 * Stored timestamps are read as epoch milliseconds.
 */
private fun Long.toInstant() = Instant.ofEpochMilli(this)

/**
 * Lets preferences[key] read a Long through PreferenceValues.readLong; callers here treat null as
 * never stored.
 */
private operator fun ServicePreferences.get(key: String): Long? = PreferenceValues.readLong(this, key)

class BookmarkedNotificationInteractorImpl(
    private val networkNotificationsRepository: NetworkNotificationsRepository,
    private val preferences: ServicePreferences,
    private val dateTimeProvider: DateTimeProvider,
    private val bookmarkedNotificationHandler: BookmarkedNotificationHandler,
    private val notificationManager: DalvetoNotificationManger,
    private val networkManager: NetworkManager,
) : BookmarkedNotificationInteractor {

    // Takes only the first emission of the repository stream, which is an error if the stream ends
    // empty. The Optional is built from null when the bookmarked entry is missing, and from false
    // when the entry has no mobile transport.
    override fun bookmarksPushNotificationsEnabled(): Single<Optional<Boolean>> {
        return networkNotificationsRepository.fetch(CacheMode.DEFAULT)
            .firstOrError()
            .map {
                optionalOf(it
                    .firstOrNull { notification -> notification.notification == NotificationId.WorkerBookmarkedProjectAvailable.backendValue }
                    ?.isMobileTransportTypeEnabled()
                )
            }
    }

    // CheckResult is suppressed because the inner subscribe on the requester's result is not kept.
    @SuppressLint("CheckResult")
    override fun checkNotificationsState(isInitialRequest: Boolean): Completable {

        // Only initial requests honour the mute window; later requests skip it.
        if (isInitialRequest && shouldMuteFrequentEnableBookmarksNotificationsDialog()) {
            return Completable.complete()
        }

        // The filters end the chain without an error in three cases: no connection, no bookmarked
        // entry on the backend, or, on an initial request, everything already enabled.
        // ignoreElement then completes either way.
        return networkManager
            .checkConnectionStatus()
            .filter { it }
            .flatMap { bookmarksPushNotificationsEnabled().toMaybe() }
            .filter { it.isPresent }
            .map { it.get() }
            .filter { !isInitialRequest || !isEverythingEnabled(it) }
            .doOnSuccess { enabled ->

                val preferredState = BookmarksNotificaitonsInitialState(
                    isTransportEnabled = enabled,
                    notificaitonStatus = NotificationStatus.fromNotificationsEnabledBoolean(
                        notificationManager.areNotificationsEnabled()
                    ),
                    notificationChannelStatus = NotificationStatus.fromNotificationsEnabledBoolean(
                        notificationManager.isNotificationChannelEnabled(DalvetoNotificationChannel.BACKEND_CHANNEL)
                    )
                )

                // A null here is reported below as no container found for the prompt.
                val requestDisposable = bookmarkedNotificationHandler.startCompositeBookmarkedRequirementRequester(
                    preferredState,
                    isInitialRequest = isInitialRequest
                )

                if (requestDisposable == null) {
                    ErrorReporter.report(
                        ErrorEvent(
                            exceptionCode = SandboxErrorCode.BOOKMARKED_NOTIFICAITONS_NO_CONTAINER_FOUND,
                            code = ErrorCategory.UNKNOWN_ERROR,
                            cause = IllegalStateException("No container found for bookmarks dialog")
                        )
                    )
                } else {
                    // WentToSettings records nothing here and leaves the outcome to
                    // userWentBackFromSettings.
                    requestDisposable.subscribe { result ->
                        when (result) {
                            is UserInteractionResult.Canceled -> handleCancellation(result.reason, preferredState)
                            UserInteractionResult.Granted -> {
                                // Granted is tracked as DID_SUBSCRIBE and resets the mute period
                                // to one day.
                                BookmarkedNotificationsResult.DID_SUBSCRIBE
                                    .also { track(it, preferredState) }
                                    .run(::muteAccordingly)
                            }
                            is UserInteractionResult.WentToSettings -> Unit
                        }.checkRemainingBranches
                    }
                }
            }
            .ignoreElement()
    }


    // Turns the bookmarked notification's mobile transport on at the backend; the updated value is
    // dropped, so only completion or an error is reported.
    override fun enablePushNotifications(): Completable {
        return networkNotificationsRepository
            .update(
                notification = NotificationId.WorkerBookmarkedProjectAvailable.backendValue,
                transportStates = mapOf(TransportType.MOBILE.fieldName to true)
            )
            .ignoreElement()
    }

    override fun userWentBackFromSettings(
        fromStep: StepKey?,
        initialState: BookmarksNotificaitonsInitialState?
    ): Disposable {
        // A return from a system settings step counts as progress only if that step no longer
        // needs a request. The check then reruns as non-initial, which skips the mute window and
        // the everything-enabled filter. Using the class name here refers to its companion, the
        // same object handleCancellation matches.
        when {
            fromStep == BookmarkedAndroidNotificationsChannelRequiermentRequester &&
                    !BookmarkedAndroidNotificationsChannelRequiermentRequester.isRequestRequired(notificationManager) ->
                return checkNotificationsState(isInitialRequest = false).subscribe()
            fromStep == BookmarkedAndroidNotificationsRequiermentRequester &&
                    !BookmarkedAndroidNotificationsRequiermentRequester.isRequestRequired(notificationManager) ->
                return checkNotificationsState(isInitialRequest = false).subscribe()
            else -> handleCancellation(fromStep, initialState)
        }

        // Returned when nothing was subscribed, so callers get a Disposable in every branch.
        return Disposables.disposed()
    }

    // Maps the step where the user stopped to a result. A null key tracks nothing; an unknown key
    // is reported as an error and then likewise neither tracks nor mutes.
    private fun handleCancellation(key: StepKey?, state: BookmarksNotificaitonsInitialState?) {
        when (key) {
            null -> return
            BookmarkedVerbalPushNotificationsRequiermentRequester.Companion -> {
                BookmarkedNotificationsResult.DID_REFUSE_TO_ENABLE_BOOKMARKED_NOTIFICATION
            }
            BookmarkedAndroidNotificationsRequiermentRequester.Companion -> {
                BookmarkedNotificationsResult.DID_REFUSE_TO_ENABLE_REMOTE_NOTIFICATIONS
            }
            BookmarkedAndroidNotificationsChannelRequiermentRequester.Companion -> {
                BookmarkedNotificationsResult.DID_REFUSE_TO_ENABLE_REMOTE_NOTIFICATIONS_CHANNEL
            }
            // A failed backend update counts as a failure to subscribe, which resets rather than
            // extends the mute period.
            BookmarkedEnablePushNotificationsRequiermentRequester.Companion -> {
                BookmarkedNotificationsResult.DID_FAIL_TO_SUBSCRIBE
            }
            else -> {
                ErrorReporter.report(
                    ErrorEvent(
                        exceptionCode = SandboxErrorCode.BOOKMARKED_NOTIFICAITONS_UNKNOWN_REASON,
                        code = ErrorCategory.UNKNOWN_ERROR,
                        cause = IllegalStateException("Unknown StepKey: $key")
                    )
                )
                null
            }
        }
            ?.also { track(it, state) }
            ?.run(::muteAccordingly)
    }

    // True only when the backend flag is on and neither the Android notifications step nor its
    // channel step still requires a request.
    private fun isEverythingEnabled(backendPushNotificaionsEnabled: Boolean): Boolean {
        return backendPushNotificaionsEnabled &&
                !BookmarkedAndroidNotificationsChannelRequiermentRequester.isRequestRequired(notificationManager) &&
                !BookmarkedAndroidNotificationsRequiermentRequester.isRequestRequired(notificationManager)
    }

    // Sends result and, when state is known, a nested initial_state map; with a null state only
    // result is sent.
    private fun track(result: BookmarkedNotificationsResult, state: BookmarksNotificaitonsInitialState?) {
        mutableMapOf<String, Any?>(
            "result" to result.trackingValue,
        ).apply {
            state
                ?.run {
                    mapOf(
                        "is_transport_enabled" to isTransportEnabled,
                        "notifications_status" to notificaitonStatus.trackingValue,
                        "notifications_channel_status" to notificationChannelStatus.trackingValue,
                    )
                }
                ?.also { put("initial_state", it) }
        }.run {
            ErrorReporter.report(
                "project_bookmarked_notification_subscription_result",
                this
            )
        }
    }

    // Refusals lengthen the mute period, while subscribing or failing to subscribe resets it.
    private fun muteAccordingly(result: BookmarkedNotificationsResult) {
        when (result) {
            BookmarkedNotificationsResult.DID_REFUSE_TO_ENABLE_BOOKMARKED_NOTIFICATION,
            BookmarkedNotificationsResult.DID_REFUSE_TO_ENABLE_REMOTE_NOTIFICATIONS,
            BookmarkedNotificationsResult.DID_REFUSE_TO_ENABLE_REMOTE_NOTIFICATIONS_CHANNEL -> {
                muteLogarithmically()
            }
            BookmarkedNotificationsResult.DID_SUBSCRIBE,
            BookmarkedNotificationsResult.DID_FAIL_TO_SUBSCRIBE,
            -> {
                resetMutePeriod()
            }
        }.checkRemainingBranches
    }

    // Remembers when the dialog was shown and doubles the mute period (starting from one day).
    private fun muteLogarithmically() {
        // With nothing stored the period becomes 1; a stored 1 gives 2, then 4, then 8 on further
        // refusals. After resetMutePeriod stores 1, the next refusal gives 2.
        val nextPeriodDays = (preferences["last_bookmarked_notification_mute_period_days"]
            ?.times(DAYS_MULTIPLIER) ?: MINIMUM_DAYS_PERIOD)

        // The timestamp is overwritten with the current time on each refusal, and both values go
        // through one editor.
        preferences.edit {
            putLong(
                "last_bookmarked_notification_dialog_shown_ts",
                dateTimeProvider.now()
            )
            putLong(
                "last_bookmarked_notification_mute_period_days",
                nextPeriodDays
            )
        }
    }

    // Only the period is reset; the stored timestamp keeps its value, so the window becomes that
    // time plus one day.
    private fun resetMutePeriod() {
        preferences.edit {
            putLong(
                "last_bookmarked_notification_mute_period_days",
                MINIMUM_DAYS_PERIOD
            )
        }
    }

    // The dialog stays muted until the stored mute period has passed since it was last shown.
    private fun shouldMuteFrequentEnableBookmarksNotificationsDialog(): Boolean {
        // If either key is missing, the dialog is not muted. Example: shown at day 10 with a
        // stored period of 4, initial requests are muted until day 14 and allowed again from then
        // on.
        return preferences["last_bookmarked_notification_dialog_shown_ts"]
            ?.toInstant()
            ?.let { lastShownInstant ->
                preferences["last_bookmarked_notification_mute_period_days"]
                    ?.let {
                        lastShownInstant.plus(it, ChronoUnit.DAYS)
                    }
            }
            ?.run {
                dateTimeProvider.nowInstant().isBefore(this)
            }
            ?: false
    }
    
    companion object {
        /**
         * First mute period, and the value resetMutePeriod restores.
         */
        private const val MINIMUM_DAYS_PERIOD = 1L
        /**
         * Factor each refusal applies to the stored period.
         */
        private const val DAYS_MULTIPLIER = 2L
    }
}
