/*
 * Static entry point for analytics. Session changes and events go to ErrorReporter.INSTANCE
 * through delegate, while environment values and user info go straight to YandexMetricaInternal.
 * The session methods ignore their Activity, because the ErrorReporter calls take no arguments.
 */
package com.yandex.dalveto.androidapp.utils.analytics;

import android.app.Activity;

import com.yandex.metrica.UserInfo;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.Map;

import reporting.ErrorReporter;

public class TrackerUtils {

    private TrackerUtils() {}

    /**
     * Events and sessions go to the trackers registered with ErrorReporter.
     */
    private static void delegate(Consumer<ErrorReporter> consumer) {
        // Calls the consumer at once on the calling thread, with nothing queued or guarded.
        consumer.consume(ErrorReporter.INSTANCE);
    }

    public static void onEndSession(Activity activity) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.pauseSession());
    }

    public static void onStartSession(Activity activity) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.resumeSession());
    }

    public static void putAppEnvironmentValue(String key, String value) {
        YandexMetricaInternal.putAppEnvironmentValue(key, value);
    }

    public static void setUserInfo(UserInfo userInfo) {
        YandexMetricaInternal.setUserInfo(userInfo);
    }

    public static void trackEvent(String action) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.report(action));
    }

    /**
     * params is typed String-to-String here, though ErrorReporter accepts any value type.
     */
    public static void trackEvent(String eventName, Map<String, String> params) {
        // Calling the two-argument form with a Map<String, String> leads here rather than to the
        // one-argument overload.
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.report(eventName, params));
    }

    public static void trackUserInfo(UserInfo userInfo) {
        YandexMetricaInternal.reportUserInfoEvent(userInfo);
    }
}
