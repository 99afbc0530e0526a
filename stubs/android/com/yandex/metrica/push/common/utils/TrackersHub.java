// Stand-in for AppMetrica Push's internal event tracker (the maker's push SDK is not used): logs the events.
package com.yandex.metrica.push.common.utils;

import android.util.Log;

public final class TrackersHub {
    private static final TrackersHub INSTANCE = new TrackersHub();

    private TrackersHub() {
    }

    public static TrackersHub getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String eventName) {
        Log.i("AppMetricaPush", "event " + eventName);
    }
}
