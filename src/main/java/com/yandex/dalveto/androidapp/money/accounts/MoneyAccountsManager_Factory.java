package com.yandex.dalveto.androidapp.money.accounts;

import b.a.b_2;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;

import javax.a.a_2;

/**
 * Each get() builds a new MoneyAccountsManager, taking every dependency from its provider field at
 * that moment. The factory caches no instance itself.
 */
public final class MoneyAccountsManager_Factory implements b_2<MoneyAccountsManager> {
    private final a_2<AccountsAPIRequests> accountsAPIRequestsProvider;
    private final a_2<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider;
    private final a_2<AccountsRepository> accountsRepositoryProvider;
    private final a_2<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider;
    private final a_2<Worker> workerProvider;

    public MoneyAccountsManager_Factory(a_2<AccountsAPIRequests> accountsAPIRequestsProvider,
            a_2<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider,
            a_2<AccountsRepository> accountsRepositoryProvider,
            a_2<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider, a_2<Worker> workerProvider) {
        this.accountsAPIRequestsProvider = accountsAPIRequestsProvider;
        this.withdrawalAccountsAPIRequestsProvider = withdrawalAccountsAPIRequestsProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.withdrawalInfoRepositoryProvider = withdrawalInfoRepositoryProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public MoneyAccountsManager get() {
        // The argument order must match the MoneyAccountsManager constructor: accounts API
        // requests, withdrawal accounts API requests, accounts repository, withdrawal info
        // repository, worker.
        return new MoneyAccountsManager(accountsAPIRequestsProvider.get(),
                withdrawalAccountsAPIRequestsProvider.get(), accountsRepositoryProvider.get(),
                withdrawalInfoRepositoryProvider.get(), workerProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor and takes the same provider order.
     */
    public static b_2<MoneyAccountsManager> create(a_2<AccountsAPIRequests> accountsAPIRequestsProvider,
            a_2<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider,
            a_2<AccountsRepository> accountsRepositoryProvider,
            a_2<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider, a_2<Worker> workerProvider) {
        return new MoneyAccountsManager_Factory(accountsAPIRequestsProvider,
                withdrawalAccountsAPIRequestsProvider, accountsRepositoryProvider,
                withdrawalInfoRepositoryProvider, workerProvider);
    }
}
