package indoor

/**
 * The building's plan that the map shows, with its levels and the level shown: MapKit's indoor plan.
 */
typealias ActivePlan = com.yandex.mapkit.indoor.IndoorPlan
