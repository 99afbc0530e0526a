/*
 * Callbacks for the income screen's lifecycle events and for a user-triggered refresh.
 */
package com.yandex.dalveto.androidapp.money.income;

public interface MoneyIncomePresenter {

    void onViewCreated();
    void onViewResumed();
    void onViewDestroyed();

    void onRefresh();

}
