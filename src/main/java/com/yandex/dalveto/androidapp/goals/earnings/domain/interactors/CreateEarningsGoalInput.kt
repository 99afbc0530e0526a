/*
 * Carries the day count and target amount used to create a goal.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors

import java.math.BigDecimal

data class CreateEarningsGoalInput(
    val durationDays: Long,
    val amount: BigDecimal
)
