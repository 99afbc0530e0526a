/*
 * Common type for income list rows, which report their kind through getIncomeType.
 */
package com.yandex.dalveto.androidapp.money.income;

public interface IncomeItem {

    IncomeType getIncomeType();

}
