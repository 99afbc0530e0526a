/*
 * Dagger factory for MoneyAccountsManager: it holds one Provider for each of the five constructor
 * dependencies. get() builds a new manager from their current values, and create() is the static
 * entry point that wires the providers in.
 */
package com.yandex.dalveto.androidapp.money.accounts;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;

import javax.inject.Provider;

public final class MoneyAccountsManager_Factory implements Factory<MoneyAccountsManager> {
    private final Provider<AccountsAPIRequests> accountsAPIRequestsProvider;
    private final Provider<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider;
    private final Provider<AccountsRepository> accountsRepositoryProvider;
    private final Provider<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider;
    private final Provider<Worker> workerProvider;

    public MoneyAccountsManager_Factory(Provider<AccountsAPIRequests> accountsAPIRequestsProvider,
            Provider<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider,
            Provider<AccountsRepository> accountsRepositoryProvider,
            Provider<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider, Provider<Worker> workerProvider) {
        this.accountsAPIRequestsProvider = accountsAPIRequestsProvider;
        this.withdrawalAccountsAPIRequestsProvider = withdrawalAccountsAPIRequestsProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.withdrawalInfoRepositoryProvider = withdrawalInfoRepositoryProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public MoneyAccountsManager get() {
        // Arguments follow the constructor's order: associated-account API, withdrawal API,
        // accounts store, withdrawal-info store, worker. Swapping the two API or the two store
        // providers would still compile if their types matched, so the order must be kept.
        return new MoneyAccountsManager(accountsAPIRequestsProvider.get(),
                withdrawalAccountsAPIRequestsProvider.get(), accountsRepositoryProvider.get(),
                withdrawalInfoRepositoryProvider.get(), workerProvider.get());
    }

    public static Factory<MoneyAccountsManager> create(Provider<AccountsAPIRequests> accountsAPIRequestsProvider,
            Provider<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider,
            Provider<AccountsRepository> accountsRepositoryProvider,
            Provider<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider, Provider<Worker> workerProvider) {
        // Only stores the providers; no dependency is requested until get() is called.
        return new MoneyAccountsManager_Factory(accountsAPIRequestsProvider,
                withdrawalAccountsAPIRequestsProvider, accountsRepositoryProvider,
                withdrawalInfoRepositoryProvider, workerProvider);
    }
}
