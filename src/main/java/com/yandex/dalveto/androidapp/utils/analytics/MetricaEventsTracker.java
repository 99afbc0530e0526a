/*
 * Implements b_2 on AppMetrica: session start and end resume and pause the session, while events,
 * environment values and user info are passed to YandexMetrica or YandexMetricaInternal. A c_2 is
 * turned into a UserInfo field by field, and event parameters are copied into a new HashMap before
 * reporting.
 */
package com.yandex.dalveto.androidapp.utils.analytics;

import android.app.Activity;

import com.yandex.a.a.b_2;
import com.yandex.a.a.c_2;
import com.yandex.metrica.UserInfo;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaInternal;

import java.util.HashMap;
import java.util.Map;

public class MetricaEventsTracker implements b_2 {

    /**
     * Null in gives null out; otherwise a() becomes the user id, c() the options and b() the type.
     */
    private static UserInfo toMetricaUserInfo(c_2 userInfo) {
        UserInfo metricaUserInfo = null;

        if (userInfo != null) {
            metricaUserInfo = new UserInfo();
            metricaUserInfo.setUserId(userInfo.a());
            metricaUserInfo.setOptions(userInfo.c());
            metricaUserInfo.setType(userInfo.b());
        }

        return metricaUserInfo;
    }

    /**
     * Copies into a new mutable Map<String, Object>, which fits the SDK's parameter type; a null
     * map becomes an empty one, so reportEvent never gets null.
     */
    private static Map<String, Object> cloneParameters(Map<String, ?> params) {
        Map<String, Object> result = new HashMap<>();
        if (params != null) {
            result.putAll(params);
        }

        return result;
    }

    @Override
    public void onEndSession(Activity activity) {
        // Ending a session only pauses it, so a later onStartSession resumes the same tracking.
        YandexMetrica.pauseSession(activity);
    }

    @Override
    public void onStartSession(Activity activity) {
        YandexMetrica.resumeSession(activity);
    }

    @Override
    public void putAppEnvironmentValue(String key, String value) {
        YandexMetricaInternal.putAppEnvironmentValue(key, value);
    }

    @Override
    public void setUserInfo(c_2 userInfo) {
        YandexMetricaInternal.setUserInfo(toMetricaUserInfo(userInfo));
    }

    @Override
    public void trackEvent(String eventName) {
        YandexMetrica.reportEvent(eventName);
    }

    @Override
    public void trackEvent(String eventName, Map<String, ?> params) {
        YandexMetrica.reportEvent(eventName, cloneParameters(params));
    }

    @Override
    public void trackUserInfo(c_2 userInfo) {
        YandexMetricaInternal.reportUserInfoEvent(toMetricaUserInfo(userInfo));
    }
}
