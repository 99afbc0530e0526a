// Stand-in for Huawei's geofence service (HMS is not served): handed to the app's Huawei geofence requests.
package com.huawei.hms.location;

public class GeofenceService {
    GeofenceService() {
    }
}
