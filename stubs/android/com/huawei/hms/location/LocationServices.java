// Stand-in for Huawei location services (HMS is not served): the clients it hands out answer as on a phone
// without Huawei services, so each of their requests fails.
package com.huawei.hms.location;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LocationServices {
    private LocationServices() {
    }

    /** The failed result that every request gets without HMS Core. */
    static <T> Task<T> missing() {
        return Tasks.forException(new IllegalStateException("HMS Core is not installed on this device"));
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }

    public static GeofenceService getGeofenceService(Context context) {
        return new GeofenceService();
    }
}
