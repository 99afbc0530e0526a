// Stand-in for MapKit's location manager (the maker's SDK is not used): subscribes to the platform's location
// providers and hands each fix on as a MapKit location.
package com.yandex.mapkit.location;

import android.content.Context;
import android.os.Looper;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;

import java.util.HashMap;

public class LocationManager {
    private final MapKitFactory factory;
    private final java.util.Map<LocationListener, android.location.LocationListener> subscriptions = new HashMap<>();
    private boolean suspended;

    public LocationManager(MapKitFactory factory) {
        this.factory = factory;
    }

    /**
     * Only minTimeIntervalSec and minDistanceM reach the platform request in this stub;
     * timeIntervalSec, usePauses and filteringMode are ignored, whereas MapKit applies them to the
     * subscription.
     */
    public void subscribeForLocationUpdates(double timeIntervalSec, long minDistanceM, double minTimeIntervalSec,
                                            boolean usePauses, FilteringMode filteringMode,
                                            LocationListener listener) {
        unsubscribe(listener);
        Context context = factory.getContext();
        android.location.LocationManager platform = context == null ? null
                : (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (platform == null) {
            listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE);
            return;
        }
        android.location.LocationListener forward = location -> {
            if (!suspended) {
                listener.onLocationUpdated(toMapKit(location));
            }
        };
        boolean subscribed = false;
        for (String provider : platform.getProviders(true)) {
            try {
                platform.requestLocationUpdates(provider, (long) (minTimeIntervalSec * 1000), minDistanceM, forward, Looper.getMainLooper());
                subscribed = true;
            } catch (SecurityException noPermission) {
                // this provider needs a permission that the app has not been given
            }
        }
        subscriptions.put(listener, forward);
        listener.onLocationStatusUpdated(subscribed ? LocationStatus.AVAILABLE : LocationStatus.NOT_AVAILABLE);
    }

    public void unsubscribe(LocationListener listener) {
        android.location.LocationListener forward = subscriptions.remove(listener);
        Context context = factory.getContext();
        if (forward != null && context != null) {
            ((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forward);
        }
    }

    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    private static Location toMapKit(android.location.Location fix) {
        return new Location(new Point(fix.getLatitude(), fix.getLongitude()),
                fix.hasAccuracy() ? (double) fix.getAccuracy() : null,
                fix.hasAltitude() ? fix.getAltitude() : null,
                fix.hasVerticalAccuracy() ? (double) fix.getVerticalAccuracyMeters() : null,
                fix.hasBearing() ? (double) fix.getBearing() : null,
                fix.hasSpeed() ? (double) fix.getSpeed() : null,
                null,
                fix.getTime(),
                fix.getElapsedRealtimeNanos() / 1_000_000);
    }
}
