// Stand-in for MapKit's map types (the maker's SDK is not used).
package com.yandex.mapkit.map;

public enum MapType {
    VECTOR_MAP,
    SATELLITE,
    HYBRID
}
