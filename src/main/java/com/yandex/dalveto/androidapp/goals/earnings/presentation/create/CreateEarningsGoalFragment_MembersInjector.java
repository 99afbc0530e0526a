/*
 * Supplies a CreateEarningsGoalFragment with its MoneyFormatter through Dagger's MembersInjector
 * contract. The injector keeps one provider, and each injectMembers call pulls a value from it and
 * writes it straight into the fragment's moneyFormatter field.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.create;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEarningsGoalFragment_MembersInjector implements MembersInjector {
    private final Provider moneyFormatterProvider;

    public CreateEarningsGoalFragment_MembersInjector(Provider moneyFormatterProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    public static MembersInjector create(Provider moneyFormatterProvider) {
        return new CreateEarningsGoalFragment_MembersInjector(moneyFormatterProvider);
    }

    public static void injectMoneyFormatter(CreateEarningsGoalFragment createEarningsGoalFragment, MoneyFormatter moneyFormatter) {
        createEarningsGoalFragment.moneyFormatter = moneyFormatter;
    }

    /**
     * Untyped entry point required by MembersInjector; the cast throws ClassCastException for
     * anything that is not a CreateEarningsGoalFragment.
     */
    public void injectMembers(Object instance) {
        injectMembers((CreateEarningsGoalFragment) instance);
    }

    public void injectMembers(CreateEarningsGoalFragment createEarningsGoalFragment) {
        // The provider is queried on every call, so whether fragments share one formatter depends
        // on the provider it was given.
        injectMoneyFormatter(createEarningsGoalFragment, (MoneyFormatter) this.moneyFormatterProvider.get());
    }
}
