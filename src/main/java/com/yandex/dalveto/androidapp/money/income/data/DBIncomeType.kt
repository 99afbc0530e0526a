/*
 * These two constant names are the strings that DBIncomeTypeConverter writes out and reads back.
 */
package com.yandex.dalveto.androidapp.money.income.data

enum class DBIncomeType {
    BONUS, TASKS
}
