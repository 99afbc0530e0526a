/*
 * Adds and removes geofences through the Google Play services GeofencingClient and reports each
 * call as an RxJava Completable. addAll turns each GeofenceData into a circular, never-expiring
 * geofence that fires on entry. It registers them all in one request, whose events reach
 * GeofenceBroadcastReceiver through a broadcast PendingIntent. removeAll drops geofences by the
 * same ids that addAll used as request ids. Both methods wait until subscription to do their work,
 * and toCompletable bridges the Play services Task to the Completable.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeofenceBroadcastReceiver;
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceApiRequests;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers geofences with Google Play services; their crossings come to GeofenceBroadcastReceiver.
 */
@SuppressLint("MissingPermission")
public final class GoogleGeofenceApiRequestsImpl implements GeofenceApiRequests {

    // Google Play services watches at most 100 geofences per application.
    private static final int MAX_GEOFENCE_COUNT = 100;

    private final Context context;

    private final GeofencingClient geofencingClient;

    public GoogleGeofenceApiRequestsImpl(Context context, GeofencingClient geofencingClient) {
        this.context = context;
        this.geofencingClient = geofencingClient;
    }

    @Override
    public int getMaxGeofenceCount() {
        return MAX_GEOFENCE_COUNT;
    }

    @Override
    public Completable addAll(List<GeofenceData> geofences) {
        // The work is deferred, so the list is read and the client is called anew at each
        // subscription rather than when addAll is called. An empty list completes without touching
        // the client.
        return Completable.defer(() -> {
            if (geofences.isEmpty()) {
                return Completable.complete();
            }
            List<Geofence> platformGeofences = new ArrayList<>(geofences.size());
            for (GeofenceData geofence : geofences) {
                // The GeofenceData id becomes the request id, which is also what removeAll passes
                // to remove the geofence.
                platformGeofences.add(new Geofence.Builder()
                        .setRequestId(geofence.getId())
                        .setCircularRegion(geofence.getPosition().getLatitude(), geofence.getPosition().getLongitude(), geofence.getRadius())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                        .build());
            }
            // INITIAL_TRIGGER_ENTER makes a device that is already inside a region at registration
            // report an entry right away, instead of waiting to leave and come back.
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofences(platformGeofences)
                    .build();
            return toCompletable(geofencingClient.addGeofences(request, pendingIntent()));
        });
    }

    @Override
    public Completable removeAll(List<GeofenceData> geofences) {
        return Completable.defer(() -> {
            if (geofences.isEmpty()) {
                return Completable.complete();
            }
            List<String> ids = new ArrayList<>(geofences.size());
            for (GeofenceData geofence : geofences) {
                ids.add(geofence.getId());
            }
            // Geofences are removed by the request ids set in addAll.
            return toCompletable(geofencingClient.removeGeofences(ids));
        });
    }

    private PendingIntent pendingIntent() {
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        // Request code 0 and the same explicit intent give the same PendingIntent on every call,
        // and FLAG_UPDATE_CURRENT keeps it. The intent must be mutable because Play services adds
        // the geofencing event to it when it fires.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private static Completable toCompletable(Task<Void> task) {
        // The listeners are attached when the Completable is subscribed. tryOnError passes a
        // failure on without throwing if the subscriber has already gone.
        return Completable.create(emitter -> {
            task.addOnSuccessListener(ignored -> emitter.onComplete());
            task.addOnFailureListener(emitter::tryOnError);
        });
    }
}
