/*
 * Contract for the income screen's data: reading stored rows and syncing incomes from the network.
 */
package com.yandex.dalveto.androidapp.money.income;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

interface MoneyIncomeModel {

    Single<List<IncomeItem>> loadFromDatabase();

    Completable syncIncomes();

}
