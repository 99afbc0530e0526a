package com.yandex.dalveto.androidapp.workspace.views.map.location;

import java.util.concurrent.TimeUnit;

public class LocationConstants {
    /**
     * Fill-ins used by ProxyLocationListener when a position leaves these fields null.
     */
    public static final double UNKNOWN_ACCURACY = Double.MAX_VALUE;
    public static final double UNKNOWN_ALTITUDE = Double.MIN_VALUE;
    public static final double UNKNOWN_HEADING = Double.MIN_VALUE;
    public static final double UNKNOWN_SPEED = 0.0;

    /**
     * Accuracy threshold in meters: a position worse than this may be held back while waiting for a better one.
     */
    public static final double LOCATION_ACCURACY_GPS = 100.0;

    /**
     * How long a worse position is held back before it is passed on anyway.
     */
    public static final long GOOD_LOCATION_EXPIRY_TIMER_MS = TimeUnit.SECONDS.toMillis(30);
    /**
     * With no position update for this long, null is passed on.
     */
    public static final long TOO_LONG_WITHOUT_LOCATION_TIMER_MS = TimeUnit.MINUTES.toMillis(1);

    private LocationConstants() {

    }
}
