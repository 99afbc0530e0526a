package mapmodel

import com.yandex.mapkit.geometry.Point

/**
 * Told of taps on the map that no map object took, with the place tapped.
 */
interface MapListener {

    fun onMapTap(point: Point)

    fun onMapLongTap(point: Point)
}
