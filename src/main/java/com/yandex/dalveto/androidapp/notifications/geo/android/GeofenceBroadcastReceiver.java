/*
 * Handles geofencing broadcasts. An event that carries an error is reported with its error code
 * and goes no further. For an enter transition, the receiver collects the request ids of the
 * triggering geofences and hands them, with the triggering location, to the geo-notifications
 * interactor. It does this only when a worker component and that interactor are both available;
 * otherwise the event is dropped without a report.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GeofenceBroadcastReceiver
    extends BroadcastReceiver {
    
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofencingEventFromIntent = GeofencingEvent.fromIntent(intent);
        if (geofencingEventFromIntent.hasError()) {
            RuntimeException throwable = new RuntimeException("Received geofencing event with error code: " + geofencingEventFromIntent.getErrorCode());
            ErrorReporter.report(throwable);
            return;
        }
        // The value 1 is Geofence.GEOFENCE_TRANSITION_ENTER; dwell and exit events fall through
        // untouched.
        int transition = geofencingEventFromIntent.getGeofenceTransition();
        Location triggeringLocation = geofencingEventFromIntent.getTriggeringLocation();
        // only entering a geofence is handled
        if (transition == 1) {
            List<Geofence> geofences = geofencingEventFromIntent.getTriggeringGeofences();
            // Because geofences is a collection, collectionSizeOrDefault sizes the list to its
            // count; 10 is only the fallback for non-collections.
            ArrayList<String> requestIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(geofences, 10));
            for (Geofence geofence : geofences) {
                String requestId = geofence.getRequestId();
                requestIds.add(requestId);
            }
            InjectManager injectManager = DalvetoApplication.getInjectManager();
            WorkerComponent workerComponent = injectManager.getWorkerComponent();
            // With no worker component or interactor, the collected ids are discarded silently.
            if (workerComponent != null) {
                GeoNotificationsInteractor geoNotificationsInteractor = workerComponent.getGeoNotificationsInteractor();
                if (geoNotificationsInteractor != null) {
                    geoNotificationsInteractor.onGeofenceTriggered(requestIds, triggeringLocation);
                }
            }
        }
    }
}
