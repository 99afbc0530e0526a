@file:JvmName("CoreUtils")

package com.yandex.dalveto.androidapp.core.utils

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
