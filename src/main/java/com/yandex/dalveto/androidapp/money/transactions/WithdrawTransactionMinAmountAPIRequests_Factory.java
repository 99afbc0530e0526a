/*
 * Supplies WithdrawTransactionMinAmountAPIRequests for dependency injection. The factory itself is
 * a lazily created singleton, while get returns a new requests object every time.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import dagger.internal.Factory;

public final class WithdrawTransactionMinAmountAPIRequests_Factory implements Factory {
  public static WithdrawTransactionMinAmountAPIRequests_Factory create() {
    return WithdrawTransactionMinAmountAPIRequests_Factory.InstanceHolder.INSTANCE;
  }

  public static WithdrawTransactionMinAmountAPIRequests newInstance() {
    return new WithdrawTransactionMinAmountAPIRequests();
  }

  @Override
  public WithdrawTransactionMinAmountAPIRequests get() {
    return newInstance();
  }

  /**
   * Initialized through class loading on the first use of create, which makes that lazy creation
   * thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final WithdrawTransactionMinAmountAPIRequests_Factory INSTANCE = new WithdrawTransactionMinAmountAPIRequests_Factory();
  }
}
