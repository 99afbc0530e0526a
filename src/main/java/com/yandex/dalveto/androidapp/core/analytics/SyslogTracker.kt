/*
 * Routes analytics calls to a SystemMessageLogger. Session pauses and resumes become named events,
 * and events pass straight through with their params. Errors get a group id from the GroupSelector
 * and are handed to the TrackingDelegate, which reports through callbacks that land back in this
 * same logger.
 */
package com.yandex.dalveto.androidapp.core.analytics

import android.database.sqlite.SQLiteFullException

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException

import tracking.AnalyticsTracker

class SyslogTracker(
    private val logger: SystemMessageLogger,
    private val groupSelector: GroupSelector,
    private val trackingDelegate: TrackingDelegate,
) : AnalyticsTracker {

    override fun pauseSession() {
        logger.logEvent("pauseSession")
    }

    override fun resumeSession() {
        logger.logEvent("resumeSession")
    }

    /**
     * Returns true for any key, including null.
     */
    override fun isForApiKey(apiKey: String?): Boolean {
        return true
    }

    /**
     * Picks the group id from the GroupSelector, then goes through the filtering overload below.
     */
    override fun trackError(error: Throwable, msg: String?) {
        trackError(groupSelector.select(error), error, msg)
    }

    /**
     * Database-full errors are dropped, whether a raw SQLiteFullException or a DalvetoAppException
     * with DATABASE_IS_FULL. The logError callback forwards only the title and error and ignores
     * the text.
     */
    fun trackError(groupId: String, error: Throwable, msg: String?) {
        if (error !is SQLiteFullException && (error as? DalvetoAppException)?.code != TerminalErrorCode.DATABASE_IS_FULL) {
            // The trackEvent callback loops back into this tracker's trackEvent, so events built
            // by the delegate also reach the logger.
            trackingDelegate.trackError(
                groupId,
                error,
                msg,
                trackEvent = { name, params -> trackEvent(name, params) },
                logError = { title, _error, text -> logger.logError(title, _error) }
            )
        }
    }

    override fun trackEvent(event: String, params: Map<String, Any>?) {
        logger.logEvent(event, params)
    }
}
