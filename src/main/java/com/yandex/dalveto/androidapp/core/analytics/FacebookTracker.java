/*
 * Forwards a narrow slice of analytics to the Facebook app events logger. Only allow-listed event
 * names are logged, and of their parameters only allowed keys are kept, converted to strings in a
 * Bundle. isForApiKey answers by membership in the key set given at construction.
 */
package com.yandex.dalveto.androidapp.core.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.AppEventsLogger;

import h.g.a.b.b.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class FacebookTracker implements b {

    /**
     * Allow-lists: any other event name is dropped silently, and any other parameter key is
     * stripped.
     */
    @NonNull
    private final Set<String> acceptableEvents = SetsKt.setOf("task_done", "registration");

    @NonNull
    private final Set<String> acceptableAttributes = SetsKt.setOf("issuing_type");

    @NonNull
    private final AppEventsLogger logger;

    @NonNull
    private final Set<String> acceptableApiKeys;

    /**
     * The logger is created once per tracker from the given context.
     */
    public FacebookTracker(@NonNull Context context, @NonNull Set<String> acceptableApiKeys) {
        this.acceptableApiKeys = acceptableApiKeys;
        logger = AppEventsLogger.newLogger(context);
    }

    @Override
    public boolean isForApiKey(@NonNull String analyticsApiKey) {
        return acceptableApiKeys.contains(analyticsApiKey);
    }

    @Override
    public void trackEvent(@NonNull String eventName, @Nullable Map<String, ?> params) {
        if (acceptableEvents.contains(eventName)) {
            // Null params are treated as an empty map, so the event is still logged, without
            // attributes.
            Map<String, ?> attributes = params == null ? MapsKt.emptyMap() : params;

            List<Pair<String, String>> stringAttributes = new ArrayList<>();
            for (Map.Entry<String, ?> e : attributes.entrySet()) {
                String key = acceptableAttributes.contains(e.getKey()) ? e.getKey() : null;
                // Values go through String.valueOf, so a null value becomes the string "null".
                // Example: task_done with {issuing_type: 3, x: 1} keeps only issuing_type = "3".
                Pair<String, String> keyPair = key == null ? null : new Pair<>(key, String.valueOf(e.getValue()));
                if (keyPair != null) {
                    stringAttributes.add(keyPair);
                }
            }

            Bundle bundle = new Bundle();
            for (Pair<String, String> e : stringAttributes) {
                bundle.putString(e.getFirst(), e.getSecond());
            }

            // When no attributes remain, the plain overload logs the event without a Bundle.
            if (bundle.isEmpty()) {
                logger.logEvent(eventName);
            } else {
                logger.logEvent(eventName, bundle);
            }

        }
    }

    @Override
    public void pauseSession() {
    }

    @Override
    public void resumeSession() {
    }

    public void trackError(@NonNull String errorGroup, @NonNull Throwable error, @Nullable String description) {

    }

    @Override
    public void trackError(@NonNull Throwable error, @Nullable String errorGroup) {

    }
}
