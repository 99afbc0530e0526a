/*
 * Builds each AnalyticsTracker implementation from one Android context and one system logger. The
 * Crowd group selector and tracking delegate are lazy and created once per factory, so the Crowd
 * AppMetrica, Firebase and syslog trackers all share the same two instances. The API key sets are
 * also built only on first use.
 */
package com.yandex.dalveto.androidapp.core.analytics

import android.content.Context

import com.yandex.metrica.IReporter
import com.yandex.metrica.YandexMetrica
import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger

import tracking.AnalyticsTracker

class TrackerFactory(
    private val context: Context,
    private val systemMessageLogger: SystemMessageLogger,
) {

    /**
     * Includes null, so a null API key counts as a member of this set.
     */
    private val crowdAnalyticsApiKeys: Set<String?> by lazy {
        setOf(
            null,

            // Our common AppMetrica ID
            "<CROWD_APPMETRICA_API_KEY>",
        )
    }

    private val wsdkAnalyticsApiKeys: Set<String?> by lazy {
        setOf(
            // AppMetrica ID for WSDK
            "<WSDK_APPMETRICA_API_KEY>",
        )
    }

    private val crowdGroupSelector by lazy {
        CrowdGroupSelector()
    }

    private val crowdTrackingDelegate by lazy {
        CrowdTrackingDelegate()
    }

    fun createAppsFlyerTracker(): AnalyticsTracker {
        return AppsFlyerTracker(context)
    }

    fun createCrowdAppMetricaTracker(): AnalyticsTracker {
        return CrowdAppMetricaTracker(crowdAnalyticsApiKeys, crowdGroupSelector, crowdTrackingDelegate)
    }

    fun createFirebaseTracker(): AnalyticsTracker {
        return FirebaseTracker(crowdTrackingDelegate, crowdGroupSelector)
    }

    fun createLogcatTracker(): AnalyticsTracker {
        return LogcatTracker()
    }

    fun createSyslogTracker(): AnalyticsTracker {
        return SyslogTracker(systemMessageLogger, crowdGroupSelector, crowdTrackingDelegate)
    }

    fun createWsdkAppMetricaTracker(): AnalyticsTracker {
        // setOf keeps insertion order, so first() is the single WSDK key, and the AppMetrica
        // reporter is fetched for that same key.
        return WsdkAppMetricaTracker(wsdkAnalyticsApiKeys, YandexMetrica.getReporter(context, wsdkAnalyticsApiKeys.first()))
    }
}
