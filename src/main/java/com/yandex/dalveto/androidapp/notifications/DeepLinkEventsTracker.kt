/*
 * Sends three analytics events for deep links (received, executed and scheduled) through
 * launchMetric, each with a map of string keys built from the pending link data and its parse
 * result. Every report first checks shouldTrackEvent, so links whose source is INTERNAL are never
 * reported. All three events carry the same URL, SOURCE and ACTION keys. The received event also
 * adds app state, login state and parse flags, and the executed event adds dropped parameters and
 * the result.
 */
package com.yandex.dalveto.androidapp.notifications

import com.yandex.dalveto.androidapp.utils.CollectionUtils.entry
import com.yandex.dalveto.androidapp.utils.CollectionUtils.newHashMap

import reporting.trackEvent as launchMetric

import java.util.Locale

/**
 * These key names are shared by the event maps, so renaming one changes that field in every event
 * that uses it.
 */
private const val ACTION = "action"
private const val ACCEPTED = "accepted"
private const val APP_STATE = "app_state"
private const val DROPPED_PARAMS = "dropped_params"
private const val PARSED = "parsed"
private const val RESULT = "result"
private const val SOURCE = "source"
private const val URL = "url"
private const val IS_USER_LOGGED_IN = "is_user_logged_in"

object DeepLinkEventsTracker {

    /**
     * Boolean flags are sent as the strings "true" or "false", and ACCEPTED is always "true". Enum
     * names are lowercased with Locale.ENGLISH so the value does not depend on the device locale;
     * under a Turkish locale, for example, "I" would otherwise become a dotless "ı".
     */
    @JvmStatic
    fun reportDeepLinkReceived(
        pendingDeepLinkData: PendingDeepLinkData,
        parseResult: ParseResult,
        isAppNotLaunched: Boolean,
        isUserAuthorized: Boolean,
    ) {
        if (shouldTrackEvent(pendingDeepLinkData)) {
            launchMetric(
                "deep_link_received", newHashMap(
                    entry(URL, pendingDeepLinkData.uri.toString()),
                    entry(SOURCE, pendingDeepLinkData.source.trackValue),
                    entry(ACTION, parseResult.validUri.name.lowercase(Locale.ENGLISH)),
                    entry(PARSED, parseResult.isParsed.toString()),
                    entry(APP_STATE, if (isAppNotLaunched) "not_launched" else "launched"),
                    entry(IS_USER_LOGGED_IN, isUserAuthorized.toString()),
                    entry(ACCEPTED, "true")
                )
            )
        }
    }

    /**
     * DROPPED_PARAMS is passed as parseResult.droppedParams without converting it to text, and
     * RESULT is the lowercased name of parseResult.result.
     */
    @JvmStatic
    fun reportDeepLinkExecuted(
        pendingDeepLinkData: PendingDeepLinkData,
        parseResult: ParseResult,
    ) {
        if (shouldTrackEvent(pendingDeepLinkData)) {
            launchMetric(
                "deep_link_executed", newHashMap(
                    entry(URL, pendingDeepLinkData.uri.toString()),
                    entry(SOURCE, pendingDeepLinkData.source.trackValue),
                    entry(ACTION, parseResult.validUri.name.lowercase(Locale.ENGLISH)),
                    entry(DROPPED_PARAMS, parseResult.droppedParams),
                    entry(RESULT, parseResult.result.name.lowercase(Locale.ENGLISH))
                )
            )
        }
    }

    /**
     * This event has only the three keys that all the events share.
     */
    @JvmStatic
    fun reportDeepLinkScheduled(
        pendingDeepLinkData: PendingDeepLinkData,
        parseResult: ParseResult,
    ) {
        if (shouldTrackEvent(pendingDeepLinkData)) {
            launchMetric(
                "deep_link_scheduled", newHashMap(
                    entry(URL, pendingDeepLinkData.uri.toString()),
                    entry(SOURCE, pendingDeepLinkData.source.trackValue),
                    entry(ACTION, parseResult.validUri.name.lowercase(Locale.ENGLISH)),
                )
            )
        }
    }

    /**
     * Every LinkSource value other than INTERNAL passes this check.
     */
    private fun shouldTrackEvent(pendingDeepLinkData: PendingDeepLinkData): Boolean =
        pendingDeepLinkData.source != LinkSource.INTERNAL

}
