package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import android.location.Location;

import org.json.JSONObject;

/**
 * Channel through which a watcher answers its watch request, pushes location updates and checks
 * that the client is still alive.
 */
public interface GeolocationWatcherRequests {
    /**
     * Notifies about new location
     *
     * @param location new location
     */
    void triggerOnChanged(Location location);

    /**
     * Calls if watcher is ready to receive new location.
     */
    void respondSuccess();


    /**
     * Notifies if location listener is not ready to receive new location.
     *
     * @param throwable error
     */
    void respondError(Throwable throwable);

    /**
     * Sends health check to client and blocks execution until receive response.
     */
    JSONObject requestHealthCheck();
}
