// Stand-in for MapKit's camera listener (the maker's SDK is not used): told each time the map's camera moves.
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished);
}
