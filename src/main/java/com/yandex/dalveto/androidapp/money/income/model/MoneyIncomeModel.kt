package com.yandex.dalveto.androidapp.money.income.model

import wf.b_2
import wf.c0_2

interface MoneyIncomeModel {
    /**
     * The result element type is left open as out Any.
     */
    fun loadFromDatabase(): c0_2<out Any>
    fun syncIncomes(): b_2
}
