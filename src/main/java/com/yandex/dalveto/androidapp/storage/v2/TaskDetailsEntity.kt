/*
 * Holds nullable timing, reward and grade figures for a task, with money kept as BigDecimal to
 * avoid rounding.
 */
package com.yandex.dalveto.androidapp.storage.v2

import java.math.BigDecimal

internal data class TaskDetailsEntity(
    val averageSubmitTimeInSeconds: Long?,
    val averageAcceptanceTimeInSeconds: Long?,
    val maximumReward: BigDecimal?,
    val averageReward: BigDecimal?,
    val grade: GradeEntity?,
    val uhrsPriceMin: BigDecimal?,
    val uhrsPriceMax: BigDecimal?
)
