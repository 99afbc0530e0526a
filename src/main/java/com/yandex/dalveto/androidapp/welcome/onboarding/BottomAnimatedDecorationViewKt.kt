/*
 * Reads a list element with out-of-range positions clamped to the ends.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

/**
 * On an empty list, lastIndex is -1 and coerceIn throws.
 */
internal fun <T> List<T>.getOrExtreme(pos: Int): T {
    return get(pos.coerceIn(0, lastIndex))
}
