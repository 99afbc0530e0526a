/*
 * Builds one T per View on the first get and returns that same instance for every later lookup.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.view.View

class ViewsMapping<out T : Any>(
    private val supplier: (View) -> T
) {
    private val mapping: MutableMap<View, T> = mutableMapOf()

    operator fun get(view: View): T {
        return mapping.getOrPut(view) { supplier(view) }
    }

}
