package com.yandex.dalveto.androidapp.money.income;

import b.a_2;

import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;

/**
 * Sets the two dependencies of MoneyIncomeModelImpl by writing its fields directly, so those
 * fields must stay reachable from this package.
 */
public final class MoneyIncomeModelImpl_MembersInjector implements a_2<MoneyIncomeModelImpl> {
    private final javax.a.a_2<IncomeApiRequests> incomeApiRequestsProvider;
    private final javax.a.a_2<IncomeRepository> incomeRepositoryProvider;

    public MoneyIncomeModelImpl_MembersInjector(javax.a.a_2<IncomeApiRequests> incomeApiRequestsProvider, javax.a.a_2<IncomeRepository> incomeRepositoryProvider) {
        this.incomeApiRequestsProvider = incomeApiRequestsProvider;
        this.incomeRepositoryProvider = incomeRepositoryProvider;
    }

    public static a_2<MoneyIncomeModelImpl> create(javax.a.a_2<IncomeApiRequests> incomeApiRequestsProvider, javax.a.a_2<IncomeRepository> incomeRepositoryProvider) {
        return new MoneyIncomeModelImpl_MembersInjector(incomeApiRequestsProvider, incomeRepositoryProvider);
    }

    /**
     * Static setters let a caller assign one field alone, without holding a provider.
     */
    public static void injectIncomeApiRequests(MoneyIncomeModelImpl instance, IncomeApiRequests incomeApiRequests) {
        instance.incomeApiRequests = incomeApiRequests;
    }

    public static void injectIncomeRepository(MoneyIncomeModelImpl instance, IncomeRepository incomeRepository) {
        instance.incomeRepository = incomeRepository;
    }

    /**
     * Each call takes a fresh value from both providers, API requests first, then the repository.
     */
    public void injectMembers(MoneyIncomeModelImpl instance) {
        injectIncomeApiRequests(instance, this.incomeApiRequestsProvider.get());
        injectIncomeRepository(instance, this.incomeRepositoryProvider.get());
    }
}
