/*
 * Set helpers for Java; setOf drops repeats, so setOf(1, 1, 2) gives {1, 2}.
 */
package collections

object SetUtils {

    @JvmStatic
    fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

    @JvmStatic
    fun <T> setOf(vararg elements: T): Set<T> = elements.toSet()
}
