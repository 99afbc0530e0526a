/*
 * Geofence gateway contract: a capacity limit plus batch add and remove operations that signal
 * completion through RxJava Completables.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways;

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData;

import io.reactivex.Completable;

import java.util.List;

public interface GeofenceApiRequests {

    int getMaxGeofenceCount();

    Completable addAll(List<GeofenceData> geofences);

    Completable removeAll(List<GeofenceData> geofences);
}
