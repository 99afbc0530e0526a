package vd

import com.yandex.mapkit.geometry.Point

/**
 * The part of the map the screen shows: its top-left and bottom-right corners, and the camera's
 * zoom there.
 */
class VisibleRegion(val firstCorner: Point, val secondCorner: Point, val zoom: Float) {

    /** The region grown about its centre by factor: 1.5 gives half again its width and height. */
    fun expand(factor: Double): VisibleRegion {
        val centerLatitude = (firstCorner.latitude + secondCorner.latitude) / 2
        val centerLongitude = (firstCorner.longitude + secondCorner.longitude) / 2
        fun grown(corner: Point) = Point(
            (centerLatitude + (corner.latitude - centerLatitude) * factor).coerceIn(-90.0, 90.0),
            centerLongitude + (corner.longitude - centerLongitude) * factor
        )
        return VisibleRegion(grown(firstCorner), grown(secondCorner), zoom)
    }
}
