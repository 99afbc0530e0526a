/*
 * Finds the largest or smallest non-null value a selector maps items to in one linear pass, with
 * both directions sharing a loop driven by a comparison lambda; empty input or all-null values
 * yield null.
 */
package com.yandex.dalveto.androidapp.utils

object CalculationUtils {

    @JvmStatic
    fun <T, C : Comparable<C>> calcMax(
        items: Iterable<T>,
        toValue: (T) -> C?
    ): C? = calcMin(items, toValue, { a, b -> a > b })

    @JvmStatic
    fun <T, C : Comparable<C>> calcMin(
        items: Iterable<T>,
        toValue: (T) -> C?
    ): C? = calcMin(items, toValue, { a, b -> a < b })

    private fun <T, C> calcMin(
        items: Iterable<T>,
        toValue: (T) -> C?,
        lessThan: (a: C, b: C) -> Boolean
    ): C? {
        var result: C? = null

        items.forEach {
            val candidate = toValue(it)

            // The comparison is strict, so the first of several equal values is kept, and null
            // candidates are skipped.
            if (candidate != null && (result == null || lessThan(candidate, result!!))) {
                result = candidate
            }
        }

        return result
    }

}
