package mapmodel

/**
 * How a camera or an object change is animated: MapKit's animation.
 */
typealias MapAnimation = com.yandex.mapkit.Animation
