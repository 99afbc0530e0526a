/*
 * Supplies AccountsRepository for Dagger. get() asks the stored provider for an AccountsTable on
 * every call and passes it to a new repository, and create wraps a given provider in a new
 * factory.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable;

import javax.inject.Provider;

public final class AccountsRepository_Factory implements Factory<AccountsRepository> {
  private final Provider<AccountsTable> accountsTableProvider;

  public AccountsRepository_Factory(Provider<AccountsTable> accountsTableProvider) {
    this.accountsTableProvider = accountsTableProvider;
  }

  @Override
  public AccountsRepository get() {
    return new AccountsRepository(accountsTableProvider.get());
  }

  public static Factory<AccountsRepository> create(Provider<AccountsTable> accountsTableProvider) {
    return new AccountsRepository_Factory(accountsTableProvider);
  }
}
