/*
 * Comparator that orders values by a selector's result; compareValues places a null key before any
 * non-null key.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

private class SettingsPresenterSortedBy<T>(
    private val selector: (T) -> Comparable<*>?
) : Comparator<T> {

    override fun compare(t1: T, t2: T): Int =
        compareValues(selector(t1), selector(t2))
}
