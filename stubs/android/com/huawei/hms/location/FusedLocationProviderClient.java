// Stand-in for Huawei's fused location client (HMS is not served): without HMS Core each request fails.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return LocationServices.missing();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return LocationServices.missing();
    }

    public Task<Location> getLastLocation() {
        return LocationServices.missing();
    }
}
