/*
 * Serves the sandbox's geolocation requests over a SandboxChannel. A "position" request asks for
 * one fix through the CompositeGeolocationManager, and only one such request is active at a time.
 * A "position:watch" request creates a GeolocationServiceWatcher, keyed by its watchId, which
 * streams fixes until a matching unwatch message arrives. The activity lifecycle callbacks drive
 * every live request: pausing cancels the single fix and pauses each watcher, resuming restarts
 * the watchers, and destroying tears everything down. Both request kinds parse their options
 * through GeolocationServiceRequestListener.
 */
package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GeolocationService implements WorkspaceService {

    private final SandboxChannel sandboxChannel;
    /**
     * Live watchers keyed by the watchId the sandbox chose. Each entry also has a
     * "position:unwatch:<watchId>" channel listener that removes it again.
     */
    private final Map<String, GeolocationServiceWatcher> mGeolocationServiceWatchers = new HashMap<>();
    /**
     * Disposable of the running single-fix request, or null when none is running.
     */
    private Disposable activeSingleLocationListener = null;

    public GeolocationService(
            final CompositeGeolocationManager geolocationManager,
            final UserInteractor userInteractor,
            final SandboxChannel sandboxChannel) {
        this.sandboxChannel = sandboxChannel;
        sandboxChannel.onRequest("position", new GeolocationServiceRequestListener() {
            @Override
            void onPositioningEnabled(final int accuracy, final long maximumAge, final Long timeout) {
                // Cancels any earlier single-fix request before starting the new one. If the
                // sandbox asks twice, only the latest request can still answer.
                disableSingleLocationRequest();
                activeSingleLocationListener = geolocationManager
                        .requestSingleLocation(userInteractor, accuracy, maximumAge, timeout)
                        .subscribe(new Consumer<Location>() {
                            @Override
                            public void accept(Location location) {
                                respond(toJSON(location));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                fail(error);
                            }
                        });
            }
        });

        sandboxChannel.onRequest("position:watch", new GeolocationServiceRequestListener() {
            @Override
            void onPositioningEnabled(int accuracy, long maximumAge, Long timeout) {
                // The raw request is read here because the watch needs its "id", which the answer
                // must reference, and the "watchId" from its data.
                final JSONObject request = getRequest();

                final String requestId = request.optString("id");
                final String watchId = request.optJSONObject("data").optString("watchId");

                final GeolocationServiceWatcher watcher = new GeolocationServiceWatcher(
                        accuracy,
                        maximumAge,
                        timeout,
                        new GeolocationWatcherSandboxRequests(sandboxChannel, requestId, watchId),
                        geolocationManager,
                        userInteractor
                );
                mGeolocationServiceWatchers.put(watchId, watcher);

                // Each watch gets its own unwatch event name. The listener unregisters itself
                // first and then stops the watcher, so a repeated unwatch message finds no
                // listener.
                sandboxChannel.on("position:unwatch:" + watchId, new EventEmitter.MessageListener() {
                    @Override
                    public void onMessage(JSONObject message) {
                        sandboxChannel.off("position:unwatch:" + watchId);

                        watcher.destroy();
                        mGeolocationServiceWatchers.remove(watchId);
                    }
                });
            }
        });
    }

    private void disableSingleLocationRequest() {
        // The field is cleared before disposing, so it never keeps a reference to a finished
        // request. Calling this with nothing running does nothing.
        final Disposable weakReferenceCopy = activeSingleLocationListener;
        activeSingleLocationListener = null;
        if ((weakReferenceCopy != null) && !weakReferenceCopy.isDisposed()) {
            weakReferenceCopy.dispose();
        }
    }

    /**
     * Shapes a fix as {coords: {latitude, longitude, altitude, accuracy, speed}, timestamp}. The
     * timestamp is Location.getTime(), in milliseconds since the epoch. The watcher's change
     * events reuse this shape.
     */
    public static JSONObject toJSON(Location location) {
        return new JSONUtils.ObjectBuilder()
                .put("coords", new JSONUtils.ObjectBuilder()
                        .put("latitude", location.getLatitude())
                        .put("longitude", location.getLongitude())
                        .put("altitude", location.getAltitude())
                        .put("accuracy", location.getAccuracy())
                        .put("speed", location.getSpeed())
                        .build()
                )
                .put("timestamp", location.getTime())
                .build();
    }

    private void unsubscribeSandboxChannel(String messageType) {
        sandboxChannel.off(messageType);
    }

    @Override
    public void onDestroy() {
        disableSingleLocationRequest();
        // Each watcher's unwatch listener is removed and the watcher destroyed before the map is
        // cleared, so no unwatch message can reach a destroyed watcher.
        for (Map.Entry<String, GeolocationServiceWatcher> entry : mGeolocationServiceWatchers.entrySet()) {
            final String watchId = entry.getKey();
            final GeolocationServiceWatcher watcher = entry.getValue();

            unsubscribeSandboxChannel("position:unwatch:" + watchId);
            watcher.destroy();
        }
        mGeolocationServiceWatchers.clear();
        // Removes the channel entries under the names request:position and request:position:watch.
        unsubscribeSandboxChannel("request:position");
        unsubscribeSandboxChannel("request:position:watch");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        // The single-fix request is cancelled outright. Watchers are only paused, because onResume
        // restarts them.
        disableSingleLocationRequest();
        for (GeolocationServiceWatcher watcher: mGeolocationServiceWatchers.values())
            watcher.pause();
    }

    @Override
    public void onResume() {
        // Only watchers restart here. A single-fix request cancelled in onPause is not started
        // again.
        for (GeolocationServiceWatcher watcher: mGeolocationServiceWatchers.values())
            watcher.resume();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
