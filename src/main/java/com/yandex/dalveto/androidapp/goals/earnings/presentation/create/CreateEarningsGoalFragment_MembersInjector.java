package com.yandex.dalveto.androidapp.goals.earnings.presentation.create;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import rf.b_2;

import zg.a_2;

public final class CreateEarningsGoalFragment_MembersInjector implements b_2 {
    private final a_2 moneyFormatterProvider;

    public CreateEarningsGoalFragment_MembersInjector(a_2 moneyFormatterProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    public static b_2 create(a_2 moneyFormatterProvider) {
        return new CreateEarningsGoalFragment_MembersInjector(moneyFormatterProvider);
    }

    /**
     * Assigns the field directly, so moneyFormatter must stay visible to this package and not
     * final.
     */
    public static void injectMoneyFormatter(CreateEarningsGoalFragment createEarningsGoalFragment, MoneyFormatter moneyFormatter) {
        createEarningsGoalFragment.moneyFormatter = moneyFormatter;
    }

    /**
     * The cast throws ClassCastException for anything other than a CreateEarningsGoalFragment.
     */
    public void injectMembers(Object instance) {
        injectMembers((CreateEarningsGoalFragment) instance);
    }

    public void injectMembers(CreateEarningsGoalFragment createEarningsGoalFragment) {
        // get() is called once per injection; whether instances are shared depends on
        // moneyFormatterProvider.
        injectMoneyFormatter(createEarningsGoalFragment, (MoneyFormatter) this.moneyFormatterProvider.get());
    }
}
