package mapmodel

/**
 * What a map shows: the scheme, the satellite picture, or the satellite picture with the scheme's
 * labels over it.
 */
enum class MapType {
    SCHEME,
    SATELLITE,
    HYBRID
}
