/*
 * Implements b_2 on Crashlytics Answers: each event becomes a CustomEvent, and session start and
 * end are sent as the "start-session" and "end-session" events. Environment values and user info
 * are dropped. Event names and attribute values are cut to 100 characters, and attributes with
 * null values are left out.
 */
package com.yandex.dalveto.androidapp.utils.analytics;

import android.app.Activity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.yandex.a.a.b_2;
import com.yandex.a.a.c_2;

import java.util.Collections;
import java.util.Map;

public class FabricAppAnalytics implements b_2 {

    /**
     * s must not be null. For example, a 150-character string keeps its first 100 characters, and
     * strings of 100 or fewer are returned unchanged.
     */
    private static String cut(String s) {
        return s.length() > 100 ? s.substring(0, 100) : s;
    }

    @Override
    public void onEndSession(Activity activity) {
        trackEvent("end-session");
    }

    @Override
    public void onStartSession(Activity activity) {
        trackEvent("start-session");
    }

    @Override
    public void putAppEnvironmentValue(String key, String value) { }

    @Override
    public void setUserInfo(c_2 userInfo) {

    }

    @Override
    public void trackEvent(String eventName) {
        // Passes an empty map so that both overloads build events along the same path.
        trackEvent(eventName, Collections.emptyMap());
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> params) {
        Answers.getInstance()
                .logCustom(new YandexEvent(cut(eventName)).putCustomAttributes(params));
    }

    @Override
    public void trackUserInfo(c_2 userInfo) {

    }

    private static class YandexEvent extends CustomEvent {
        public YandexEvent(String eventName) {
            super(eventName);
        }

        /**
         * A null map adds nothing. Values are sent as toString() cut to 100 characters, and the
         * event is returned for chaining.
         */
        public YandexEvent putCustomAttributes(Map<String, ?> params) {
            if (params != null) {
                Object value;
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    value = entry.getValue();
                    if (value != null) {
                        putCustomAttribute(entry.getKey(), cut(value.toString()));
                    }
                }
            }

            return this;
        }
    }

}
