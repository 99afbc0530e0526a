/*
 * Answers location requests from the task page over a SandboxChannel. A "position" request gets a
 * single fix. A "position:watch" request starts one watcher per watch id, and the matching
 * "position:unwatch:<id>" event stops it. All one-shot requests share one Disposable field, so a
 * new one cancels the one still pending. Lifecycle callbacks drive the watchers: onStart resumes
 * them, onStop pauses them and cancels the one-shot request, and onDestroy tears everything down.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceDefaults;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class GeolocationService implements WorkspaceService {

    private final SandboxChannel sandboxChannel;
    /**
     * Active watchers keyed by watch id, holding at most one per id; entries are added on watch
     * and removed on unwatch, on replacement or in onDestroy.
     */
    private final Map<String, GeolocationServiceWatcher> mGeolocationServiceWatchers = new HashMap<>();

    /**
     * Subscription of the pending one-shot request, or null when none is pending.
     */
    private Disposable activeSingleLocationListener = null;

    public GeolocationService(
            final GeolocationManager geolocationManager,
            final SandboxChannel sandboxChannel
    ) {
        this.sandboxChannel = sandboxChannel;

        sandboxChannel.onRequest("position", new GeolocationServiceRequestListener() {
            @Override
            void onPositioningEnabled(int accuracy, long age, Long timeout) {
                // A still-pending earlier request is disposed, so it never gets a respond or a
                // fail call.
                disableSingleLocationRequest();

                // Accuracy, age and timeout become the accuracy, location lifetime and request
                // lifetime of the request; the first fix is sent back as toJSON output, and any
                // error is sent back through fail.
                activeSingleLocationListener = geolocationManager.locationOnce(GeolocationRequest.builder().locationAccuracy(accuracy).locationLifetime(age).requestLifetime(timeout).build())
                        .subscribe(location -> respond(toJSON(location)),
                                throwable -> fail(throwable)
                        );
            }
        });

        sandboxChannel.onRequest("position:watch", new GeolocationServiceRequestListener() {
            @Override
            void onPositioningEnabled(int accuracy, long age, Long timeout) {
                final JSONObject request = getRequest();

                final String requestId = request.optString("id");
                final String watchId = request.optJSONObject("data").optString("watchId");
                // A repeated watch with the same id replaces the old watcher: its unwatch listener
                // is detached and it is destroyed before the new one is stored, so the two never
                // run together.
                final GeolocationServiceWatcher previousWatcher = mGeolocationServiceWatchers.remove(watchId);
                if (previousWatcher != null) {
                    sandboxChannel.off("position:unwatch:" + watchId);
                    previousWatcher.destroy();
                }
                final GeolocationServiceWatcher watcher = new GeolocationServiceWatcher(
                        accuracy, age, timeout, new GeolocationWatcherSandboxRequests(sandboxChannel, requestId, watchId), geolocationManager);

                mGeolocationServiceWatchers.put(watchId, watcher);

                // The unwatch listener is registered per watch id; on its first message it removes
                // itself, destroys this watcher and drops the map entry, so later unwatch events
                // for that id do nothing.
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
        // The field is read and cleared before disposing, so it ends up null even when the
        // subscription had already finished; an already disposed subscription is not disposed
        // again.
        Disposable singleReceiver = activeSingleLocationListener;
        activeSingleLocationListener = null;
        if (singleReceiver != null && !singleReceiver.isDisposed()) {
            singleReceiver.dispose();
        }
    }

    public static JSONObject toJSON(final Location location) {
        // Produces {coords: {latitude, longitude, altitude, accuracy, speed}, timestamp}, where
        // timestamp is the fix time from Location.getTime in milliseconds.
        return new JSONUtils.ObjectBuilder()
                .put("coords", new JSONUtils.ObjectBuilder()
                        .put("latitude", location.getLatitude())
                        .put("longitude", location.getLongitude())
                        .put("altitude", location.getAltitude())
                        .put("accuracy", location.getAccuracy())
                        .put("speed", location.getSpeed())
                        .build())
                .put("timestamp", location.getTime())
                .build();
    }

    private void unsubscribeSandboxChannel(final String channel) {
        sandboxChannel.off(channel);
    }

    @Override
    public void onAssignmentStart(AssignmentData assignmentData) {
        WorkspaceServiceDefaults.onAssignmentStart(this, assignmentData);
    }

    @Override
    public void onStart() {
        // Only watchers resume; a one-shot request cancelled in onStop is not restarted.
        for (GeolocationServiceWatcher watcher : mGeolocationServiceWatchers.values()) {
            watcher.resume();
        }
    }

    @Override
    public void onStop() {
        // The pending one-shot request is dropped rather than paused, while watchers stay in the
        // map and are only paused.
        disableSingleLocationRequest();
        for (GeolocationServiceWatcher watcher : mGeolocationServiceWatchers.values()) {
            watcher.pause();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        disableSingleLocationRequest();
        // Each watcher's unwatch listener is detached before the watcher is destroyed; the map is
        // cleared after the loop, because removing entries while iterating would break the
        // iteration.
        for (Map.Entry<String, GeolocationServiceWatcher> watcherEntry : mGeolocationServiceWatchers.entrySet()) {
            final String watchId = watcherEntry.getKey();
            final GeolocationServiceWatcher watcher = watcherEntry.getValue();

            unsubscribeSandboxChannel("position:unwatch:" + watchId);

            watcher.destroy();
        }
        mGeolocationServiceWatchers.clear();

        // The two request handlers are detached by their "request:"-prefixed channel names.
        unsubscribeSandboxChannel("request:position");
        unsubscribeSandboxChannel("request:position:watch");
    }
}
