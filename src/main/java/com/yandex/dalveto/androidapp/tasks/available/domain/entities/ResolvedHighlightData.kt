/*
 * Pairs a highlight status with an optional position that defaults to null.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities

data class ResolvedHighlightData(
    val highlightStatus: HighlightStatus,
    val position: Position? = null
)
