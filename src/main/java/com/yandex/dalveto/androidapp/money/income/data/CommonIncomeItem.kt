/*
 * Flat income record whose title, message and requester name are already plain strings, tagged by
 * DBIncomeType. @JvmOverloads lets Java callers leave out id, which then defaults to 0.
 */
package com.yandex.dalveto.androidapp.money.income.data

import java.math.BigDecimal
import java.util.Date

data class CommonIncomeItem @JvmOverloads constructor(
        val date: Date,
        val title: String,
        val message: String,
        val requesterName: String,
        val totalIncome: BigDecimal,
        val incomeType: DBIncomeType,
        val bonusAmount: BigDecimal,
        val id: Long = 0
)
