/*
 * Builds a SessionIncomePresenter through the static SessionIncomeModule.presenter from an income
 * and a money formatter, each read from its provider. DaggerSessionIncomeComponent wraps this
 * factory in DoubleCheck so that it runs only once.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionIncomeModule_PresenterFactory implements Factory {
    private final Provider moneyFormatterProvider;
    private final Provider sessionIncomeProvider;

    public SessionIncomeModule_PresenterFactory(Provider sessionIncomeProvider, Provider moneyFormatterProvider) {
        this.sessionIncomeProvider = sessionIncomeProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    public static SessionIncomeModule_PresenterFactory create(Provider sessionIncomeProvider, Provider moneyFormatterProvider) {
        return new SessionIncomeModule_PresenterFactory(sessionIncomeProvider, moneyFormatterProvider);
    }

    public static SessionIncomePresenter presenter(SessionIncome sessionIncome, MoneyFormatter moneyFormatter) {
        // The income may be null, since the component provides it through createNullable; a null
        // presenter result throws a NullPointerException.
        return (SessionIncomePresenter) Preconditions.checkNotNullFromProvides(SessionIncomeModule.presenter(sessionIncome, moneyFormatter));
    }

    @Override
    public SessionIncomePresenter get() {
        return presenter((SessionIncome) this.sessionIncomeProvider.get(), (MoneyFormatter) this.moneyFormatterProvider.get());
    }
}
