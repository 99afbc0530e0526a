// Stand-in for Huawei's location callback (HMS is not served; without HMS Core it is never called).
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
