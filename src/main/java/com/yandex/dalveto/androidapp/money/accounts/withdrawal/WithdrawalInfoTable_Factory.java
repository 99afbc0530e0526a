package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import m2.h_2;

import sf.e_2;

import zg.a_2;

/**
 * Unlike the stateless factories, this one holds a provider, and each create() call makes a new
 * factory.
 */
public final class WithdrawalInfoTable_Factory implements e_2 {
  private final a_2 dbHelperProvider;

  public WithdrawalInfoTable_Factory(a_2 dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public WithdrawalInfoTable get() {
    // The provider's result is cast to the helper type, and the provider is asked again on every
    // get().
    return newInstance((h_2) dbHelperProvider.get());
  }

  public static WithdrawalInfoTable_Factory create(a_2 dbHelperProvider) {
    return new WithdrawalInfoTable_Factory(dbHelperProvider);
  }

  public static WithdrawalInfoTable newInstance(h_2 dbHelper) {
    return new WithdrawalInfoTable(dbHelper);
  }
}
