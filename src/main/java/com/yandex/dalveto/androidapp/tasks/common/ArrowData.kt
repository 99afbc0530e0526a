/*
 * Pairs an arrow gravity with a bias that defaults to 0.5.
 */
package com.yandex.dalveto.androidapp.tasks.common

internal data class ArrowData @JvmOverloads constructor(
        val arrowGravity: ArrowGravity,
        val arrowBias: Float = 0.5f
)
