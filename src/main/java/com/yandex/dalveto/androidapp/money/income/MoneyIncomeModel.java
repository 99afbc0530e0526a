package com.yandex.dalveto.androidapp.money.income;

import io.b.aa;
import io.b.b_2;

import java.util.List;

/**
 * Source of income list rows: stored data, plus a sync that fetches fresh incomes and stores them.
 */
interface MoneyIncomeModel {

    aa<List<IncomeItem>> loadFromDatabase();

    b_2 syncIncomes();

}
