/*
 * Builds WithdrawalInfoTable objects from a provider of the database open helper, for the
 * dependency injection graph.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalInfoTable_Factory implements Factory {
  /**
   * A raw Provider; get() casts its result to SupportSQLiteOpenHelper, so a provider of any other
   * type fails with ClassCastException.
   */
  private final Provider dbHelperProvider;

  public WithdrawalInfoTable_Factory(Provider dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public WithdrawalInfoTable get() {
    return newInstance((SupportSQLiteOpenHelper) dbHelperProvider.get());
  }

  public static WithdrawalInfoTable_Factory create(Provider dbHelperProvider) {
    // Unlike the holder-based factories, each create() call makes a new factory around the given
    // provider.
    return new WithdrawalInfoTable_Factory(dbHelperProvider);
  }

  public static WithdrawalInfoTable newInstance(SupportSQLiteOpenHelper dbHelper) {
    return new WithdrawalInfoTable(dbHelper);
  }
}
