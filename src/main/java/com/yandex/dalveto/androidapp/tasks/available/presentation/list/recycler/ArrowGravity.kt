/*
 * Selects whether the tooltip shows its top or bottom arrow.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

internal enum class ArrowGravity {
    TOP, BOTTOM
}
