/*
 * Gives one geolocation watch its link to the sandbox, with every call becoming a sandbox-channel
 * message keyed by the watch id or by the id of the original watch request. Health checks are
 * blocking round trips limited to 30 seconds, and any failure is rethrown as a
 * DalvetoAppException. The watcher runs that check on the io scheduler and destroys itself on any
 * error, so one failed check ends the watch. Answers to the watch request and outgoing change
 * events both go through the same channel. GeolocationService makes one instance for each
 * "position:watch" request.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation;

import android.location.Location;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GeolocationWatcherSandboxRequests implements GeolocationWatcherRequests {

    /**
     * 30 s, half the watcher's 60 s health-check period.
     */
    private static final long HEALTH_CHECK_REQUEST_TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    private final SandboxChannel sandboxChannel;
    /**
     * The id of the "position:watch" request itself, which respondSuccess or respondError answers.
     */
    private final String requestId;
    /**
     * Used to build every per-watch event name, so two watches with different ids never share
     * events.
     */
    private final String watchId;

    public GeolocationWatcherSandboxRequests(SandboxChannel sandboxChannel,
                                             String requestId,
                                             String watchId) {
        this.sandboxChannel = sandboxChannel;
        this.requestId = requestId;
        this.watchId = watchId;
    }

    @Override
    public JSONObject requestHealthCheck() {
        try {
            // For watchId "w1" the event is "position:watch:w1:healthcheck".
            return sandboxChannel
                    .request("position:watch:" + watchId + ":healthcheck", new JSONObject(), HEALTH_CHECK_REQUEST_TIMEOUT)
                    .blockingGet();
        } catch (Exception e) {
            // The override declares no checked exception, so this must be unchecked to leave the
            // method. Any failure of the request or of blockingGet becomes this error, and the
            // original message is carried along.
            throw new DalvetoAppException(
                    TaskWorkspaceError.INTERRUPTED_GEOLOCATION_WATCHER_HEALTHCHECK,
                    ErrorCategory.GEOLOCATION_WATCHER_INTERRUPTED,
                    e,
                    null,
                    e.getMessage());
        }
    }

    @Override
    public void respondError(Throwable error) {
        // Answers the original watch request (by requestId) with the failure flag.
        sandboxChannel.respond(requestId, JSONUtils.singletonObject("error", error.getMessage()), false);
    }

    @Override
    public void respondSuccess() {
        // Echoes the watchId so the sandbox can match the success to its watch.
        sandboxChannel.respond(requestId, JSONUtils.singletonObject("watchId", watchId), true);
    }

    @Override
    public void triggerOnChanged(Location location) {
        // For watchId "w1" the location is sent as "position:watch:w1:change".
        sandboxChannel.triggerOut("position:watch:" + watchId + ":change", GeolocationService.toJSON(location));
    }
}
