/*
 * Gives each kind of income list row a fixed integer view type.
 */
package com.yandex.dalveto.androidapp.money.income.model

enum class IncomeType(val id: Int) {
    DAY_HEADER(0),
    INCOME(1),
    FOOTER(2);
}
