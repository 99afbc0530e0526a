package persistancevalue

/**
 * A value with the string under which the app stores it.
 */
interface PersistanceValue {
    val persistanceValue: String
}

typealias PersistanceValued = PersistanceValue
