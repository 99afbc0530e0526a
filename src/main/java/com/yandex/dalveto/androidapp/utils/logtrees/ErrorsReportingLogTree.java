/*
 * Concrete sinks for BaseReportingLogTree. Errors go both to AppMetrica's reportError and to
 * Crashlytics logException, tech reports go to AnalyticUtils.reportTech, and events go to
 * TrackerUtils.trackEvent. throwableWithStackTrace strips this class's frames from the top of the
 * traces it builds.
 */
package com.yandex.dalveto.androidapp.utils.logtrees;

import com.crashlytics.android.Crashlytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import java.util.Map;

public class ErrorsReportingLogTree extends BaseReportingLogTree {

    @Override
    protected void reportError(String message, Throwable throwable) {
        YandexMetrica.reportError(message, throwable);
        Crashlytics.logException(throwable);
    }

    @Override
    protected void reportTech(String errorName, Map<String, String> additionalParams) {
        AnalyticUtils.reportTech(errorName, additionalParams);
    }

    @Override
    protected void trackEvent(String eventName, Map<String, String> additionalParams) {
        TrackerUtils.trackEvent(eventName, additionalParams);
    }
}
