/*
 * Dagger factory that builds an AccountsRepositoryImpl from the AccountsTable a Provider supplies.
 * It does so through get(), or callers that already have a table can call newInstance directly.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsRepositoryImpl_Factory implements Factory {
    private final Provider accountsTableProvider;

    public AccountsRepositoryImpl_Factory(Provider accountsTableProvider) {
        this.accountsTableProvider = accountsTableProvider;
    }

    public static AccountsRepositoryImpl_Factory create(Provider accountsTableProvider) {
        return new AccountsRepositoryImpl_Factory(accountsTableProvider);
    }

    public static AccountsRepositoryImpl newInstance(AccountsTable accountsTable) {
        return new AccountsRepositoryImpl(accountsTable);
    }

    @Override
    public AccountsRepositoryImpl get() {
        // The Provider is raw, so the table is cast here and a provider of another type fails with
        // ClassCastException. Each call builds a new repository.
        return newInstance((AccountsTable) this.accountsTableProvider.get());
    }
}
