/*
 * Fills the two injected fields of an existing MoneyIncomeModelImpl from providers. The
 * constructor, or create, keeps one provider per field. injectMembers then takes a value from each
 * provider and assigns it through the static inject methods, which can also be called alone to set
 * one field.
 */
package com.yandex.dalveto.androidapp.money.income;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import javax.inject.Provider;

public final class MoneyIncomeModelImpl_MembersInjector implements MembersInjector<MoneyIncomeModelImpl> {
    private final Provider<IncomeApiRequests> incomeApiRequestsProvider;
    private final Provider<IncomeRepository> incomeRepositoryProvider;

    public MoneyIncomeModelImpl_MembersInjector(Provider<IncomeApiRequests> incomeApiRequestsProvider, Provider<IncomeRepository> incomeRepositoryProvider) {
        this.incomeApiRequestsProvider = incomeApiRequestsProvider;
        this.incomeRepositoryProvider = incomeRepositoryProvider;
    }

    public static MembersInjector<MoneyIncomeModelImpl> create(Provider<IncomeApiRequests> incomeApiRequestsProvider, Provider<IncomeRepository> incomeRepositoryProvider) {
        return new MoneyIncomeModelImpl_MembersInjector(incomeApiRequestsProvider, incomeRepositoryProvider);
    }

    public static void injectIncomeApiRequests(MoneyIncomeModelImpl instance, IncomeApiRequests incomeApiRequests) {
        instance.incomeApiRequests = incomeApiRequests;
    }

    public static void injectIncomeRepository(MoneyIncomeModelImpl instance, IncomeRepository incomeRepository) {
        instance.incomeRepository = incomeRepository;
    }

    /**
     * Each call takes new values from both providers, API requests first and repository second, so
     * whether instances are shared depends only on the providers.
     */
    public void injectMembers(MoneyIncomeModelImpl instance) {
        injectIncomeApiRequests(instance, this.incomeApiRequestsProvider.get());
        injectIncomeRepository(instance, this.incomeRepositoryProvider.get());
    }
}
