package com.yandex.dalveto.androidapp.core.utils

import android.os.Bundle
import com.yandex.dalveto.androidapp.utils.Optional

// Turns a `when` used as a statement into an expression, so the compiler checks that it is exhaustive.
val <T> T.checkRemainingBranches: T get() = this

fun <T> compareByDescending(
    vararg selectors: (T) -> Comparable<*>?
): Comparator<T> {
    // Empty selectors throw IllegalArgumentException.
    require(selectors.isNotEmpty())
    // Swapped arguments reverse the order, so larger values sort first.
    return Comparator<T> { b, a -> compareValuesBy(a, b, *selectors) }
}

/**
 * The helpers above and a few more, in the static form that Java and part of the Kotlin code call.
 */
object CoreUtils {

    @JvmStatic
    fun <T> getCheckRemainingBranches(value: T): T = value

    @JvmStatic
    fun <T> compareByDescending(vararg selectors: (T) -> Comparable<*>?): Comparator<T> =
        com.yandex.dalveto.androidapp.core.utils.compareByDescending(*selectors)

    @JvmStatic
    fun <T : Any> toOptional(value: T?): Optional<T> = Optional.ofNullable(value)

    /**
     * Every entry as a string extra under its own key.
     */
    @JvmStatic
    fun fromMapToBundle(map: Map<String, String>): Bundle = Bundle().apply {
        map.forEach { (key, value) -> putString(key, value) }
    }
}
