package mapfragment

import mapview.MapView2

/**
 * Gets the map of a map fragment once its view is made.
 */
fun interface OnMapReadyCallback {

    fun onMapReady(map: MapView2, mapFragment: MapFragment)
}

typealias MapReadyListener = OnMapReadyCallback
