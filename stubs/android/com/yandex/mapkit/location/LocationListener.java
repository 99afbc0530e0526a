// Stand-in for MapKit's location listener (the maker's SDK is not used).
package com.yandex.mapkit.location;

public interface LocationListener {
    void onLocationUpdated(Location location);

    void onLocationStatusUpdated(LocationStatus locationStatus);
}
