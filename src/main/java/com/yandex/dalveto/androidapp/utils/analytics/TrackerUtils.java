package com.yandex.dalveto.androidapp.utils.analytics;

import android.app.Activity;

import com.yandex.a.a.a_2;
import com.yandex.a.a.b_2;
import com.yandex.a.a.c_2;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.Map;

public class TrackerUtils {

    private TrackerUtils() {}

    /**
     * a_2.a() is fetched again on every call rather than cached, and every public method forwards
     * through here.
     */
    private static void delegate(Consumer<b_2> consumer) {
        consumer.consume(a_2.a());
    }

    public static void onEndSession(Activity activity) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.onEndSession(activity));
    }

    public static void onStartSession(Activity activity) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.onStartSession(activity));
    }

    public static void putAppEnvironmentValue(String key, String value) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.putAppEnvironmentValue(key, value));
    }

    public static void setUserInfo(c_2 userInfo) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.setUserInfo(userInfo));
    }

    public static void trackEvent(String action) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.trackEvent(action));
    }

    /**
     * params is typed String-to-String here, though the target accepts any value type.
     */
    public static void trackEvent(String eventName, Map<String, String> params) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.trackEvent(eventName, params));
    }

    public static void trackUserInfo(c_2 userInfo) {
        delegate(trackerOneArgConsumer -> trackerOneArgConsumer.trackUserInfo(userInfo));
    }
}
