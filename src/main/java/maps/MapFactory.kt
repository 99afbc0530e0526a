package maps

/** The application's map factory, handed to the screens that show maps. */
class MapFactory
