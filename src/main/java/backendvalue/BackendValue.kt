package backendvalue

/**
 * A value with the string the backend writes for it.
 */
interface BackendValue {
    val backendValue: String
}

typealias BackendValued = BackendValue

typealias BackendValueEnum = BackendValue
