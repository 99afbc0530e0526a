// Stand-in for AppMetrica's identifiers and profile API (the maker's analytics SDK is not used). The install's
// uuid and device id are made once and kept in the app's preferences (the device id is the platform's
// ANDROID_ID when there is one); profile values and user info are logged.
package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class YandexMetricaInternal {
    private static final String PREFS = "appmetrica_identifiers";
    private static final String UUID_KEY = "yandex_mobile_metrica_uuid";
    private static final String DEVICE_ID_KEY = "yandex_mobile_metrica_device_id";

    private YandexMetricaInternal() {
    }

    public static synchronized String getUuid(Context context) {
        return stored(context, UUID_KEY, UUID.randomUUID().toString().replace("-", ""));
    }

    public static synchronized String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return stored(context, DEVICE_ID_KEY, androidId != null ? androidId : UUID.randomUUID().toString().replace("-", ""));
    }

    private static String stored(Context context, String key, String fresh) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = fresh;
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    public static void requestStartupIdentifiers(Context context, IIdentifierCallback callback) {
        Map<String, String> identifiers = new HashMap<>();
        identifiers.put(UUID_KEY, getUuid(context));
        identifiers.put(DEVICE_ID_KEY, getDeviceId(context));
        callback.onReceive(identifiers);
    }

    public static void putAppEnvironmentValue(String key, String value) {
        Log.i(YandexMetrica.TAG, "environment " + key + "=" + value);
    }

    public static void setUserInfo(UserInfo userInfo) {
        Log.i(YandexMetrica.TAG, "user info " + userInfo);
    }

    public static void reportUserInfoEvent(UserInfo userInfo) {
        Log.i(YandexMetrica.TAG, "user info event " + userInfo);
    }
}
