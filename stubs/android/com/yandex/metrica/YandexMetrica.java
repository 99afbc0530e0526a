// Stand-in for AppMetrica's static API (the maker's analytics SDK is not used): it takes the events, errors and
// session changes and writes them to the log.
package com.yandex.metrica;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Every call here only writes a line to the Android log under the AppMetrica tag, and nothing is
 * sent on to AppMetrica's servers as the library does.
 */
public final class YandexMetrica {
    static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }

    public static void reportError(String groupIdentifier, String message, Throwable error) {
        Log.w(TAG, "error [" + groupIdentifier + "] " + message, error);
    }

    public static void pauseSession(Activity activity) {
        Log.i(TAG, "session paused in " + activity.getClass().getSimpleName());
    }

    public static void resumeSession(Activity activity) {
        Log.i(TAG, "session resumed in " + activity.getClass().getSimpleName());
    }

    /** A reporter that logs under the given API key. */
    public static IReporter getReporter(Context context, String apiKey) {
        // Each call builds a new reporter that only logs, with the API key in front of each line.
        return new IReporter() {
            @Override
            public void reportEvent(String eventName) {
                Log.i(TAG, apiKey + ": event " + eventName);
            }

            @Override
            public void reportEvent(String eventName, Map<String, Object> attributes) {
                Log.i(TAG, apiKey + ": event " + eventName + " " + attributes);
            }

            @Override
            public void reportError(String message, Throwable error) {
                Log.w(TAG, apiKey + ": error " + message, error);
            }

            @Override
            public void pauseSession() {
                Log.i(TAG, apiKey + ": session paused");
            }

            @Override
            public void resumeSession() {
                Log.i(TAG, apiKey + ": session resumed");
            }
        };
    }
}
