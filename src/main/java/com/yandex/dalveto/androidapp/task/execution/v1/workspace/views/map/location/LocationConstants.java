/*
 * Shared sentinel values, an accuracy threshold in meters, and two timer lengths for location
 * handling; the timers come to 30,000 ms and 60,000 ms.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location;

import java.util.concurrent.TimeUnit;

public class LocationConstants {

    public static final double UNKNOWN_SPEED = 0d;

    public static final double UNKNOWN_ACCURACY = Double.MAX_VALUE;

    /**
     * ProxyLocationListener counts a new fix as degraded only when its accuracy radius exceeds
     * this many meters.
     */
    public static final double LOCATION_ACCURACY_GPS = 100d;

    public static final double UNKNOWN_ALTITUDE = Double.MIN_VALUE;

    public static final double UNKNOWN_HEADING = Double.MIN_VALUE;

    private LocationConstants() {
    }

    public static final long GOOD_LOCATION_EXPIRY_TIMER_MS = TimeUnit.SECONDS.toMillis(30);

    public static final long TOO_LONG_WITHOUT_LOCATION_TIMER_MS = TimeUnit.MINUTES.toMillis(1);
}
