package indoor

/**
 * Told when the map focuses a building's plan, leaves it, or shows another of its levels: MapKit's
 * indoor listener.
 */
typealias IndoorStateListener = com.yandex.mapkit.indoor.IndoorStateListener
