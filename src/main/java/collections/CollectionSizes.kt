package collections

/**
 * Small lists: the empty one, one of a single element, copies, and the last element.
 */
object CollectionSizes {

    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

    @JvmStatic
    fun <T> empty(): List<T> = kotlin.collections.emptyList()

    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> copyOf(list: Collection<T>): List<T> = list.toList()

    /**
     * Null for an empty list.
     */
    @JvmStatic
    fun <T> lastElement(list: List<T>): T? = list.lastOrNull()
}
