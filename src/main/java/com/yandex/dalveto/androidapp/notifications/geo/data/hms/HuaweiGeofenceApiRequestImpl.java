package com.yandex.dalveto.androidapp.notifications.geo.data.hms;

import android.content.Context;

import com.huawei.hms.location.GeofenceService;
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceApiRequests;

import io.reactivex.Completable;

import java.util.List;

/**
 * Geofences through Huawei Mobile Services. HMS is not served (its GeofenceService is a stand-in),
 * so no geofence can be registered: each request fails as unavailable.
 */
public final class HuaweiGeofenceApiRequestImpl implements GeofenceApiRequests {

    private final Context context;

    private final GeofenceService geofenceService;

    public HuaweiGeofenceApiRequestImpl(Context context, GeofenceService geofenceService) {
        this.context = context;
        this.geofenceService = geofenceService;
    }

    @Override
    public int getMaxGeofenceCount() {
        return 0;
    }

    @Override
    public Completable addAll(List<GeofenceData> geofences) {
        return Completable.error(new UnsupportedOperationException("Huawei geofencing is not available"));
    }

    @Override
    public Completable removeAll(List<GeofenceData> geofences) {
        return Completable.error(new UnsupportedOperationException("Huawei geofencing is not available"));
    }
}
