/*
 * Offers income rows loaded from the database as a Single, and syncing as a Completable.
 */
package com.yandex.dalveto.androidapp.money.income.model

import io.reactivex.Completable
import io.reactivex.Single

interface MoneyIncomeModel {
    fun loadFromDatabase(): Single<List<IncomeItem>>
    fun syncIncomes(): Completable
}
