/*
 * Supplies MoneyAccountsInteractorImpl instances for Dagger from seven providers, one for each
 * constructor argument. create and the constructor only store the providers. get resolves each
 * provider, casts the values to their expected types and passes them to newInstance in constructor
 * order. Nothing is cached, so every get builds a new interactor from whatever the providers
 * return at that moment.
 */
package com.yandex.dalveto.androidapp.money.accounts;

import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.associated.PayoneerApiRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyAccountsInteractorImpl_Factory implements Factory {
    /**
     * The providers are held as raw types, so their values are type-checked only by the casts in
     * get.
     */
    private final Provider accountsAPIRequestsProvider;
    private final Provider withdrawalAccountsAPIRequestsProvider;
    private final Provider payoneerApiRequestsProvider;
    private final Provider accountsRepositoryProvider;
    private final Provider withdrawalInfoRepositoryProvider;
    private final Provider workerManagerProvider;
    private final Provider fiscalInteractorProvider;

    /**
     * Stores the providers without resolving them, so creating the factory does not create any
     * dependency.
     */
    public MoneyAccountsInteractorImpl_Factory(Provider accountsAPIRequestsProvider, Provider withdrawalAccountsAPIRequestsProvider, Provider payoneerApiRequestsProvider, Provider accountsRepositoryProvider, Provider withdrawalInfoRepositoryProvider, Provider workerManagerProvider, Provider fiscalInteractorProvider) {
        this.accountsAPIRequestsProvider = accountsAPIRequestsProvider;
        this.withdrawalAccountsAPIRequestsProvider = withdrawalAccountsAPIRequestsProvider;
        this.payoneerApiRequestsProvider = payoneerApiRequestsProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.withdrawalInfoRepositoryProvider = withdrawalInfoRepositoryProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.fiscalInteractorProvider = fiscalInteractorProvider;
    }

    /**
     * A static entry point that does the same as the constructor.
     */
    public static MoneyAccountsInteractorImpl_Factory create(Provider accountsAPIRequestsProvider, Provider withdrawalAccountsAPIRequestsProvider, Provider payoneerApiRequestsProvider, Provider accountsRepositoryProvider, Provider withdrawalInfoRepositoryProvider, Provider workerManagerProvider, Provider fiscalInteractorProvider) {
        return new MoneyAccountsInteractorImpl_Factory(accountsAPIRequestsProvider, withdrawalAccountsAPIRequestsProvider, payoneerApiRequestsProvider, accountsRepositoryProvider, withdrawalInfoRepositoryProvider, workerManagerProvider, fiscalInteractorProvider);
    }

    /**
     * Used by get, and usable directly when the dependencies are already resolved. The argument
     * order must match the interactor's constructor.
     */
    public static MoneyAccountsInteractorImpl newInstance(AccountsAPIRequests accountsAPIRequests, WithdrawalAccountsAPIRequests withdrawalAccountsAPIRequests, PayoneerApiRequests payoneerApiRequests, AccountsRepository accountsRepository, WithdrawalInfoRepository withdrawalInfoRepository, WorkerManager workerManager, FiscalInteractor fiscalInteractor) {
        return new MoneyAccountsInteractorImpl(accountsAPIRequests, withdrawalAccountsAPIRequests, payoneerApiRequests, accountsRepository, withdrawalInfoRepository, workerManager, fiscalInteractor);
    }

    @Override // javax.inject.Provider
    public MoneyAccountsInteractorImpl get() {
        // Providers are resolved left to right, so a provider that throws stops the build before
        // later providers are asked. A value of the wrong type fails with a ClassCastException at
        // its cast.
        return newInstance((AccountsAPIRequests) this.accountsAPIRequestsProvider.get(), (WithdrawalAccountsAPIRequests) this.withdrawalAccountsAPIRequestsProvider.get(), (PayoneerApiRequests) this.payoneerApiRequestsProvider.get(), (AccountsRepository) this.accountsRepositoryProvider.get(), (WithdrawalInfoRepository) this.withdrawalInfoRepositoryProvider.get(), (WorkerManager) this.workerManagerProvider.get(), (FiscalInteractor) this.fiscalInteractorProvider.get());
    }
}
