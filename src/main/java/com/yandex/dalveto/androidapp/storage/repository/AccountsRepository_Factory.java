package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable;

import javax.a.a_2;

/**
 * Each get() builds a new repository around the accounts table that the provider returns at that
 * call.
 */
public final class AccountsRepository_Factory implements b_2<AccountsRepository> {
  private final a_2<AccountsTable> accountsTableProvider;

  public AccountsRepository_Factory(a_2<AccountsTable> accountsTableProvider) {
    this.accountsTableProvider = accountsTableProvider;
  }

  @Override
  public AccountsRepository get() {
    return new AccountsRepository(accountsTableProvider.get());
  }

  public static b_2<AccountsRepository> create(a_2<AccountsTable> accountsTableProvider) {
    return new AccountsRepository_Factory(accountsTableProvider);
  }
}
