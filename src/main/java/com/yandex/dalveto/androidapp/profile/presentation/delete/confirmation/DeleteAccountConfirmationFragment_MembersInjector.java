/*
 * Gives a DeleteAccountConfirmationFragment its ViewModel factory and MoneyFormatter. The
 * providers are held from construction. Each injectMembers call fetches one value from each
 * provider and assigns it through the static setters, overwriting whatever the fields held before.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountConfirmationFragment_MembersInjector implements MembersInjector<DeleteAccountConfirmationFragment> {
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Parameters come factory first, then formatter, which is also the order create forwards them
     * in.
     */
    public DeleteAccountConfirmationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    public static MembersInjector<DeleteAccountConfirmationFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
        return new DeleteAccountConfirmationFragment_MembersInjector(viewModelFactoryProvider, moneyFormatterProvider);
    }

    public static void injectMoneyFormatter(DeleteAccountConfirmationFragment deleteAccountConfirmationFragment, MoneyFormatter moneyFormatter) {
        deleteAccountConfirmationFragment.moneyFormatter = moneyFormatter;
    }

    public static void injectViewModelFactory(DeleteAccountConfirmationFragment deleteAccountConfirmationFragment, ViewModelProvider.Factory factory) {
        deleteAccountConfirmationFragment.viewModelFactory = factory;
    }

    /**
     * Sets viewModelFactory before moneyFormatter. If the first get throws, moneyFormatter is left
     * unset. Passing a null fragment fails with a NullPointerException at the first field write.
     */
    public void injectMembers(DeleteAccountConfirmationFragment deleteAccountConfirmationFragment) {
        injectViewModelFactory(deleteAccountConfirmationFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectMoneyFormatter(deleteAccountConfirmationFragment, (MoneyFormatter) this.moneyFormatterProvider.get());
    }
}
