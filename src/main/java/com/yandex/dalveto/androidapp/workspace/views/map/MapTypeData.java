/*
 * Lists the selectable map display types. Each type carries a string kept in preferences and a
 * separate string sent with analytics events. valueOrNull turns a stored string back into a
 * constant.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum  MapTypeData {
    SCHEME("scheme", "scheme"),
    HYBRID("hybrid", "hybrid"),
    SATELLITE("satellite", "satellite");

    public static final com.yandex.dalveto.androidapp.workspace.views.map.MapTypeData.Companion Companion = new com.yandex.dalveto.androidapp.workspace.views.map.MapTypeData.Companion(null);
    private final String persistValue;
    private final String trackingValue;

    /**
     * The tracking value comes first and the persist value second; swapping the arguments here
     * would silently change what is stored.
     */
    private MapTypeData(String trackingValue, String persistValue) {
        this.trackingValue = trackingValue;
        this.persistValue = persistValue;
    }

    public final String getPersistValue() {
        return this.persistValue;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }

    public static final MapTypeData valueOrNull(String value) {
        return Companion.valueOrNull(value);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares the input against each constant's persist value, not its name or tracking
         * value. It returns null for unknown input, and also for null, since areEqual is
         * null-safe.
         */
        public final MapTypeData valueOrNull(String value) {
            for (MapTypeData mapTypeData : MapTypeData.values()) {
                if (Intrinsics.areEqual(mapTypeData.getPersistValue(), value)) {
                    return mapTypeData;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
