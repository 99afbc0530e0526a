package mapmodel

/**
 * A point of the map view in pixels: MapKit's screen point.
 */
typealias ScreenPoint = com.yandex.mapkit.ScreenPoint
