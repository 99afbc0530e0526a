package ve

/**
 * A map provider the app can show maps with. The key is the name that settings, the platform
 * config's mobile_maps entries and task configs store.
 */
enum class MapSupplier(private val key: String, val displayName: String) {
    YANDEX("yandex", "Yandex"),
    GOOGLE("google", "Google");

    fun key(): String = key

    companion object {

        fun fromString(value: String): MapSupplier? = fromStringOrNull(value)

        fun fromStringOrNull(value: String?): MapSupplier? =
            values().firstOrNull { it.key.equals(value, ignoreCase = true) }

        /** The given suppliers in the order the app offers them. */
        fun orderedList(suppliers: Set<MapSupplier>): List<MapSupplier> =
            values().filter { it in suppliers }
    }
}
