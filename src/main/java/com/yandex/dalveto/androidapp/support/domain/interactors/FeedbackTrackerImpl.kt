/*
 * Reports an app_feedback event through ErrorReporter with the reason and source analytics values.
 * All three public track overloads turn the reason into a string and meet in one private track,
 * which sends self-employment sources through a cached fiscal status lookup and every other source
 * straight to the report. Each returned Completable is lazy, so nothing is reported until it is
 * subscribed, and the report runs on the io scheduler.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import cache.CacheMode
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import reporting.ErrorReporter

class FeedbackTrackerImpl(
        private val fiscalInteractor: FiscalInteractor
) : FeedbackTracker {

    companion object {

        private const val EVENT_NAME = "app_feedback"
        private const val EVENT_KEY_REASON = "reason"
        private const val EVENT_KEY_SOURCE = "source"
        private const val EVENT_KEY_SELF_EMPLOYMENT_STATUS = "self_employment_status"

        /**
         * These sources also carry the self_employment_status key, but only when a status can be
         * read.
         */
        private val SELF_EMPLOYMENT_SOURCES = setOf(
                ContactUsSource.SELF_EMPLOYMENT_MONEY,
                ContactUsSource.VERIFIED_PROFILE,
                ContactUsSource.SELF_EMPLOYMENT_SETTINGS,
                ContactUsSource.SELF_EMPLOYMENT_TASKS_LIST
        )

    }

    /**
     * Example: track(MONEY) reports reason=generic and source=money, with no status key.
     */
    override fun track(source: ContactUsSource) = track(source, ContactUsReason.COMMON)

    override fun track(source: ContactUsSource, reason: ContactUsReason): Completable =
            track(source, reason.analyticsValue)

    override fun track(source: ContactUsSource, reason: com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason): Completable =
            track(source, FeedbackTrackerImplKt.getAnalyticsValue(reason))

    private fun track(source: ContactUsSource, reason: String): Completable =
            if (source in SELF_EMPLOYMENT_SOURCES) trackSelfEmployment(reason, source.analyticsValue)
            else trackSimple(reason, source.analyticsValue)

    /**
     * Reads the status only from cache and allows one second for it. A timeout or any error falls
     * back to trackSimple, so the event is still reported, just without the status.
     */
    private fun trackSelfEmployment(reason: String, source: String): Completable =
            fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED)
                    .observeOn(Schedulers.io())
                    .timeout(1, TimeUnit.SECONDS)
                    .doOnSuccess {
                        // A NOT_AVAILABLE status reports the event without the status key.
                        if (it.selfEmployedStatus != SelfEmployedStatus.NOT_AVAILABLE) {
                            trackInner(reason, source, it.selfEmployedStatus.analyticsValue)
                        } else {
                            trackInner(reason, source)
                        }
                    }
                    .ignoreElement()
                    .onErrorResumeNext { trackSimple(reason, source) }

    private fun trackSimple(reason: String, source: String) =
            Completable.fromAction { trackInner(reason, source) }
                    .subscribeOn(Schedulers.io())

    /**
     * Builds the event parameters; the status key is added only when a non-null status is passed.
     */
    private fun trackInner(reason: String, source: String, selfEmploymentStatus: String? = null) {
        val params = mutableMapOf(EVENT_KEY_REASON to reason, EVENT_KEY_SOURCE to source)
        selfEmploymentStatus?.let { params[EVENT_KEY_SELF_EMPLOYMENT_STATUS] = it }
        ErrorReporter.report(EVENT_NAME, params)
    }

}
