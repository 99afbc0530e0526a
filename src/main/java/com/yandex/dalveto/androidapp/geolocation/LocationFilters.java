/*
 * Builds RxJava predicates and a transformer that drop locations that are too old or not accurate
 * enough; filter applies the accuracy check first, then the age check.
 */
package com.yandex.dalveto.androidapp.geolocation;

import android.location.Location;
import android.os.SystemClock;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class LocationFilters {

    /**
     * Lower bound for the allowed location age, in milliseconds.
     */
    private static final int MIN_AGE_THRESHOLD_MILLIS = 5 * 1000;

    /**
     * Locations without accuracy are accepted only if the requested accuracy is at least this many meters.
     */
    private static final int ACCURATE_THRESHOLD_METERS = 50;

    private LocationFilters() {
    }


    public static Predicate<Location> accuracyLessThen(int maxAccuracy) {
        return location -> testAccuracyLessThen(location, maxAccuracy);
    }

    public static Predicate<Location> ageLessThen(long maxAge) {
        return location -> testAgeLessThen(location, maxAge);
    }

    public static ObservableTransformer<Location, Location> filter(int maxAccuracy, long maxAge) {
        return source -> source.filter(accuracyLessThen(maxAccuracy)).filter(ageLessThen(maxAge));
    }


    public static boolean testAgeLessThen(Location location, long maxAge) {
        // The age window is never shorter than MIN_AGE_THRESHOLD_MILLIS: a maxAge of 2000 becomes
        // 5000 ms, while 30000 stays 30000.
        long safeMaxAge = Math.max(maxAge, MIN_AGE_THRESHOLD_MILLIS);
        long maxAgeNanos = TimeUnit.MILLISECONDS.toNanos(safeMaxAge);
        // Both sides use the elapsed-realtime clock, which wall-clock changes don't affect. At 100
        // s uptime with a 10 s window, a fix stamped at 90 s or later passes.
        return SystemClock.elapsedRealtimeNanos() - maxAgeNanos <= location.getElapsedRealtimeNanos();
    }

    public static boolean testAccuracyLessThen(final Location location, final float maxAccuracy) {
        // A location passes if its reported accuracy is within the limit, or if it reports no
        // accuracy and the limit is loose. With maxAccuracy 30 a fix without accuracy fails; with
        // 50 it passes.
        return hasAppropriateAccuracy(location, maxAccuracy) ||
                notAccurateRequest(location, maxAccuracy);
    }

    private static boolean hasAppropriateAccuracy(Location location, float maxAccuracy) {
        return location.hasAccuracy() && location.getAccuracy() <= maxAccuracy;
    }

    private static boolean notAccurateRequest(Location location, float maxAccuracy) {
        return !location.hasAccuracy() && maxAccuracy >= ACCURATE_THRESHOLD_METERS;
    }
}
