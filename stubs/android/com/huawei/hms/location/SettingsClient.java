// Stand-in for Huawei's location settings client (HMS is not served): without HMS Core the check fails.
package com.huawei.hms.location;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    SettingsClient() {
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        return LocationServices.missing();
    }
}
