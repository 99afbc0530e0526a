// Stand-in for MapKit's location filtering mode (the maker's SDK is not used): OFF passes raw fixes through.
package com.yandex.mapkit.location;

public enum FilteringMode {
    OFF
}
