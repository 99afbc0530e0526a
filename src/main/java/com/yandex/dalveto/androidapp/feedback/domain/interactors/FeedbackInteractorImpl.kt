/*
 * Decides when to offer the app-rating dialog and records what the user does in it.
 * shouldShowFeedbackDialog combines two checks. The first is a time and usage check against
 * FeedbackRepository and session durations from UserHappinessRepository. The second is a
 * restriction check against recent bad experiences. The record methods write through
 * FeedbackRepository on the io scheduler and report analytics. All time comparisons use
 * dateTimeProvider.now() in milliseconds.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors

import com.yandex.dalveto.androidapp.feedback.domain.entities.Feedback
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackAnalytics
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackApiRequests
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackRepository
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.utils.TimeModule
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FeedbackInteractorImpl(
        private val feedbackRepository: FeedbackRepository,
        private val apiRequests: FeedbackApiRequests,
        private val analytics: FeedbackAnalytics,
        private val dateTimeProvider: DateTimeProvider,
        private val appVersionRepository: AppVersionRepository,
        private val userHappinessRepository: UserHappinessRepository
) : FeedbackInteractor {

    companion object {
        /**
         * Minimum gap between two dialog shows. It is also the window in which a bad experience
         * blocks the dialog.
         */
        private val RATE_APP_SHOW_PERIOD_MILLIS = TimeModule.ONE_WEEK_PERIOD_MILLIS

        private val RESTRICTIONS_EFFORT_PERIOD_MILLIS = RATE_APP_SHOW_PERIOD_MILLIS
        /**
         * Usage needed before asking: whole minutes of stored session time plus the running
         * session, compared with >=.
         */
        private const val ENOUGH_IMPRESSIONS_MINUTES: Int = 30
    }

    /**
     * Nothing runs until subscription. The report and the save then run on an io thread.
     */
    override fun saveChosenStars(stars: Int): Completable = Completable.fromAction {
        analytics.reportFeedback(stars)
        analytics.reportFeedbackConversion("rated")
        feedbackRepository.saveChosenStars(stars)
    }.subscribeOn(Schedulers.io())

    /**
     * doOnEvent fires on both completion and error, so the disappointments and text are reported
     * even when the send fails.
     */
    override fun sendFeedback(feedback: Feedback, stars: Int): Completable =
            apiRequests.sendRx(feedback, stars)
                    .doOnEvent { _ ->
                        analytics.reportFeedback(feedback.disappointments, feedback.userFeedback)
                    }

    override fun setPlayOpened(): Completable = Completable.fromAction {
        analytics.reportFeedbackConversion("went_to_store")
        feedbackRepository.savePlayOpenedTs(dateTimeProvider.now())
    }.subscribeOn(Schedulers.io())

    /**
     * The "opened" conversion is reported immediately when this method is called. Only the
     * shown-timestamp save waits for subscription. A null source is tracked as "unknown".
     */
    override fun setFeedbackOpened(feedbackSource: FeedbackSource?): Completable {
        val source = feedbackSource?.trackingValue ?: "unknown"
        analytics.reportFeedbackConversion("opened", mapOf("source" to source))
        return Completable.fromAction {
            feedbackRepository.saveFeedbackShownTs(dateTimeProvider.now())
        }.subscribeOn(Schedulers.io())
    }

    /**
     * hasRestrictions is evaluated only when the time check passes, because && short-circuits.
     */
    override fun shouldShowFeedbackDialog(): Single<Boolean> = isTimeToShow()
            .map { showIt -> showIt && !hasRestrictions() }

    /**
     * Marks the last tracked version as rated, so isTimeToShow stops asking again until that
     * version changes.
     */
    override fun updateRatedVersion(): Completable =
            appVersionRepository.getLastTrackedVersion().doOnSuccess { version ->
                feedbackRepository.saveLastRatedVersion(version)
            }.ignoreElement()

    private fun isTimeToShow(): Single<Boolean> {
        return appVersionRepository.getLastTrackedVersion()
                .map {
                    currentVersion ->
                    val enoughTimeSinceLastShow = enoughTimeSinceLastShow()
                    // A recent show always wins: the dialog stays hidden for the whole period,
                    // whatever the usage.
                    when {
                        !enoughTimeSinceLastShow -> false
                        else -> {
                            val lastRatedVersion = feedbackRepository.loadLastRatedVersion()
                            val sessionDurationMs = currentSessionDurationMillis()
                            when {
                                // Never rated: lifetime usage decides. For example, 20 stored
                                // minutes plus a running 12-minute session gives 32, which is at
                                // least 30, so the result is true.
                                lastRatedVersion == null && enoughImpressions(userHappinessRepository.loadTotalSessionDurationMillis(), sessionDurationMs) -> true // never rated: show if enough total impressions
                                // Also reached when never rated but lifetime usage was short. Then
                                // null differs from the current version, so per-version usage
                                // decides. Equal versions fall through to false.
                                lastRatedVersion != currentVersion  && enoughImpressions(userHappinessRepository.loadVersionTotalDurationMillis(), sessionDurationMs) -> true // show new version if enough impressions
                                else -> false
                            }
                        }
                    }
                }
    }

    private fun calcTotalDurationMs(prevSessionsDurationMs : Long?, currentSessionDurationMs: Long?) =
            (prevSessionsDurationMs ?: 0) + (currentSessionDurationMs ?: 0)

    /**
     * toMinutes truncates, so 29 min 59 s counts as 29 and is not enough. Null durations count as
     * zero.
     */
    private fun enoughImpressions(prevSessionsDurationMs : Long?, currentSessionDurationMs: Long?) = TimeUnit.MILLISECONDS.toMinutes(calcTotalDurationMs(prevSessionsDurationMs, currentSessionDurationMs)) >= ENOUGH_IMPRESSIONS_MINUTES

    /**
     * Null when no session start is stored, which enoughImpressions treats as zero.
     */
    private fun currentSessionDurationMillis() =
            userHappinessRepository.loadCurrentSessionStartTs()?.let { dateTimeProvider.now() - it }

    /**
     * A null last show counts as enough time. Otherwise the show must be strictly older than now
     * minus the period.
     */
    private fun enoughTimeSinceLastShow() =
            feedbackRepository.loadLastShowTs()?.let { it < (dateTimeProvider.now() - RATE_APP_SHOW_PERIOD_MILLIS) } ?: true

    private fun hasRestrictions(): Boolean {
        val restrictionsPeriod = RESTRICTIONS_EFFORT_PERIOD_MILLIS

        // Any complaint, bad project rate, crash or unknown error inside the last period blocks
        // the dialog. So does having no task done within twice the period, which includes never
        // having done one.
        return hasActualTs(userHappinessRepository.loadLastComplaintTs(), restrictionsPeriod) ||
                hasActualTs(userHappinessRepository.loadLastBadProjectRateTs(), restrictionsPeriod) ||
                hasActualTs(userHappinessRepository.loadLastCrashTs(), restrictionsPeriod) ||
                hasActualTs(userHappinessRepository.loadLastUnknownErrorTs(), restrictionsPeriod) ||
                !hasActualTs(userHappinessRepository.loadLastTaskDoneTs(), 2 * restrictionsPeriod)
    }

    /**
     * True only for a stored time strictly newer than now minus expireTimeMs. A null time is never
     * actual.
     */
    private fun hasActualTs(ts: Long?, expireTimeMs: Long) = ts?.let { it > (dateTimeProvider.now() - expireTimeMs) } ?: false
}
