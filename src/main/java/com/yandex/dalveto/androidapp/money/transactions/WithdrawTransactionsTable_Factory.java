/*
 * Builds WithdrawTransactionsTable instances for dependency injection from a provided
 * SupportSQLiteOpenHelper. Because it lives in the same package, it can call the table's
 * package-private constructor.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawTransactionsTable_Factory implements Factory {
  private final Provider dbHelperProvider;

  public WithdrawTransactionsTable_Factory(Provider dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static WithdrawTransactionsTable_Factory create(Provider dbHelperProvider) {
    return new WithdrawTransactionsTable_Factory(dbHelperProvider);
  }

  public static WithdrawTransactionsTable newInstance(SupportSQLiteOpenHelper dbHelper) {
    return new WithdrawTransactionsTable(dbHelper);
  }

  /**
   * Each call fetches the helper from the raw provider, casts it and creates a new table object.
   */
  @Override
  public WithdrawTransactionsTable get() {
    return newInstance((SupportSQLiteOpenHelper) dbHelperProvider.get());
  }
}
