// Stand-in for MapKit's camera update reason (the maker's SDK is not used): a user gesture or the application.
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
