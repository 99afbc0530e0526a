package httpclient

/**
 * Turns the text of an answer into a value.
 */
interface Deserializer {

    fun <T> deserialize(str: String): T
}
