/*
 * Sends a watcher's traffic over the SandboxChannel. The answer to the original watch request
 * carries its requestId. Change events and health checks use event names built from the watchId.
 */
package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import android.location.Location;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GeolocationWatcherSandboxRequests implements GeolocationWatcherRequests {

    /**
     * A health check waits at most 30,000 ms for the sandbox's reply.
     */
    private static final long HEALTH_CHECK_REQUEST_TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    private final SandboxChannel sandboxChannel;
    private final String requestId;
    private final String watchId;

    public GeolocationWatcherSandboxRequests(SandboxChannel sandboxChannel, String requestId, String watchId) {
        this.sandboxChannel = sandboxChannel;
        this.requestId = requestId;
        this.watchId = watchId;
    }

    @Override
    public JSONObject requestHealthCheck() {
        // Any exception from the request or the blocking wait is rethrown as an unchecked
        // DalvetoAppException carrying the original message.
        try {
            return sandboxChannel
                    .request("position:watch:" + watchId + ":healthcheck", new JSONObject(), HEALTH_CHECK_REQUEST_TIMEOUT)
                    .blockingGet();
        } catch (Exception e) {
            throw new DalvetoAppException(
                    TaskWorkspaceError.INTERRUPTED_GEOLOCATION_WATCHER_HEALTHCHECK,
                    ErrorCategory.GEOLOCATION_WATCHER_INTERRUPTED, e, null, e.getMessage()
            );
        }
    }

    @Override
    public void triggerOnChanged(Location location) {
        sandboxChannel.triggerOut("position:watch:" + watchId + ":change", GeolocationService.toJSON(location));
    }

    @Override
    public void respondError(Throwable throwable) {
        // Answers the watch request with failure, sending {"error": message}. The message may be
        // null, as for a bare TimeoutException.
        sandboxChannel.respond(requestId, JSONUtils.singletonObject("error", throwable.getMessage()), false);
    }

    @Override
    public void respondSuccess() {
        // Answers the watch request with success, echoing {"watchId": watchId}.
        sandboxChannel.respond(requestId, JSONUtils.singletonObject("watchId", watchId), true);
    }

}
