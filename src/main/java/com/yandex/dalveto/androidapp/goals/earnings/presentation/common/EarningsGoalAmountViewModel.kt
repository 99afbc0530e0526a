/*
 * Fixed choices of earnings goal amount, each exposed as a BigDecimal.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.common

import java.math.BigDecimal

enum class EarningsGoalAmountViewModel(
    value: Long
) {
    FIVE(5),
    FIFTEEN(15),
    TWENTY_FIVE(25),
    FIFTY(50),
    ONE_HUNDRED(100);

    /**
     * The Long is converted with scale zero, so FIFTY yields 50.
     */
    val value: BigDecimal = value.toBigDecimal()
}
