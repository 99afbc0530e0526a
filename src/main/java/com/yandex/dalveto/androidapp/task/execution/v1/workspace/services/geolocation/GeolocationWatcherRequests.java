/*
 * Callbacks a GeolocationServiceWatcher uses to answer its request, pass on fixes and run health
 * checks.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation;

import android.location.Location;

import org.json.JSONObject;

public interface GeolocationWatcherRequests {

    JSONObject requestHealthCheck() throws Exception;

    void respondError(Throwable e);

    void respondSuccess();

    void triggerOnChanged(Location location);
}
