package maps

/**
 * Puts the value under the key, unless the value is null.
 */
fun <K, V : Any> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}
