package com.yandex.dalveto.androidapp.money.transactions;

import m2.DbHelper;

import sf.Factory;

import zg.Provider2;

/**
 * Each get builds a new WithdrawTransactionsTable from the provider's DbHelper. The cast throws if
 * the provider yields another type.
 */
public final class WithdrawTransactionsTable_Factory implements Factory {
  private final Provider2 dbHelperProvider;

  public WithdrawTransactionsTable_Factory(Provider2 dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static WithdrawTransactionsTable_Factory create(Provider2 dbHelperProvider) {
    return new WithdrawTransactionsTable_Factory(dbHelperProvider);
  }

  public static WithdrawTransactionsTable newInstance(DbHelper dbHelper) {
    return new WithdrawTransactionsTable(dbHelper);
  }

  @Override
  public WithdrawTransactionsTable get() {
    return newInstance((DbHelper) dbHelperProvider.get());
  }
}
