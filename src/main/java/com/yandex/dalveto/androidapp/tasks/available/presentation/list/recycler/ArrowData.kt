/*
 * Pairs an arrow side with a horizontal bias, 0.5 (centered) by default.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

internal data class ArrowData(val arrowGravity: ArrowGravity, val arrowBias: Float = 0.5f)
