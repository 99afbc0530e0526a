/*
 * Lists the complaint reasons, each paired with the lowercase string that getTrackingValue returns
 * for tracking.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos;

public enum ComplainReason {
    SPAM("spam"),
    PERSONAL("personal"),
    ILLEGAL("illegal"),
    THIRDPARTY("thirdparty");
    private final String trackingValue;

    ComplainReason(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public final String getTrackingValue() {
        return trackingValue;
    }
}
