package serialization

/**
 * Reads a value of T from its serialized text.
 */
interface Deserializer<T> {

    fun deserialize(value: String): T
}
