/*
 * Dagger factory that builds a new AccountsTable on every get(), using the open helper the
 * Provider returns at that moment. The static create and newInstance methods let callers build the
 * factory or the table without an instance.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import dagger.internal.Factory;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import javax.inject.Provider;

public final class AccountsTable_Factory implements Factory<AccountsTable> {
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  public AccountsTable_Factory(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AccountsTable get() {
    return newInstance(dbHelperProvider.get());
  }

  public static AccountsTable_Factory create(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    return new AccountsTable_Factory(dbHelperProvider);
  }

  public static AccountsTable newInstance(SupportSQLiteOpenHelper dbHelper) {
    return new AccountsTable(dbHelper);
  }
}
