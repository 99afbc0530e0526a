package geo

/**
 * A map region between two opposite corners: [first] the south-west one, [second] the north-east
 * one.
 */
class BoundingBox(private val first: GeoPoint, private val second: GeoPoint) {

    fun first(): GeoPoint = first

    fun second(): GeoPoint = second
}
