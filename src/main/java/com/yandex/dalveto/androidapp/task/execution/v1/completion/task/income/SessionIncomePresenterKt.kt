/*
 * Supplies an all-zero SessionIncome, which the presenter uses when the stream emits no value.
 */
@file:JvmName("SessionIncomePresenterKt")

package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import java.math.BigDecimal

internal fun SessionIncome.Companion.zeroIncome(): SessionIncome =
    SessionIncome(income = BigDecimal.ZERO, postAcceptIncome = BigDecimal.ZERO)
