package com.yandex.dalveto.androidapp.money.income.model

import io.reactivex.Completable
import io.reactivex.Single

interface MoneyIncomeModel {
    /**
     * The result element type is left open as out Any.
     */
    fun loadFromDatabase(): Single<out Any>
    fun syncIncomes(): Completable
}
