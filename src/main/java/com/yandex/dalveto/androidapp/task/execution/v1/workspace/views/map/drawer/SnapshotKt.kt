/*
 * Maps color names to Android Color ints and back; only red and green are supported, and anything
 * else throws IllegalArgumentException.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import android.graphics.Color

internal fun String.toColor(): Int = when (this) {
    "red" -> Color.RED
    "green" -> Color.GREEN
    else -> throw IllegalArgumentException("Unsupported color: $this")
}

internal fun Int.toWsdkString(): String = when (this) {
    Color.RED -> "red"
    Color.GREEN -> "green"
    else -> throw IllegalArgumentException("Unsupported color: $this")
}
