// Stand-in for MapKit's location status (the maker's SDK is not used): whether fixes can come.
package com.yandex.mapkit.location;

public enum LocationStatus {
    NOT_AVAILABLE,
    AVAILABLE
}
