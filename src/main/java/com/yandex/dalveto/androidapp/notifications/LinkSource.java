/*
 * Names where an opened link came from, each source carrying the string value recorded when that
 * link is tracked.
 */
package com.yandex.dalveto.androidapp.notifications;

public enum LinkSource {
    BACKEND_PUSH("push"),
    APPMETRICA_PUSH("appmetrica_sdk"),
    INTERNAL("internal"),
    GEO("geo"),
    UNDEFINED("link");

    private final String trackValue;

    LinkSource(String trackValue) {
        this.trackValue = trackValue;
    }

    public final String getTrackValue() {
        return trackValue;
    }
}
