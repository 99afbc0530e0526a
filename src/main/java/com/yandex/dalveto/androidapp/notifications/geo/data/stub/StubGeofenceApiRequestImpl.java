/*
 * No-op geofence gateway, exposed as one shared instance: it reports a capacity of zero and
 * completes every add or remove request at once without registering or removing anything.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data.stub;

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceApiRequests;

import io.reactivex.Completable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StubGeofenceApiRequestImpl implements GeofenceApiRequests {

    public static final StubGeofenceApiRequestImpl INSTANCE = new StubGeofenceApiRequestImpl();

    private StubGeofenceApiRequestImpl() {
    }

    @Override
    public int getMaxGeofenceCount() {
        // Zero is returned every time, whatever the state.
        return 0;
    }

    @Override
    public Completable addAll(List<GeofenceData> geofences) {
        // The list is only checked for null; its contents are ignored, and the returned
        // Completable completes as soon as it is subscribed.
        Intrinsics.checkNotNullParameter(geofences, "geofences");
        Completable completable = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.complete()");
        return completable;
    }

    @Override
    public Completable removeAll(List<GeofenceData> geofences) {
        Intrinsics.checkNotNullParameter(geofences, "geofences");
        Completable completable = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.complete()");
        return completable;
    }
}
