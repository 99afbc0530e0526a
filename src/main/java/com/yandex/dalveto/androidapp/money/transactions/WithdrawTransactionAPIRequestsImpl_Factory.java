/*
 * Supplies WithdrawTransactionAPIRequestsImpl objects for dependency injection through one shared,
 * lazily created factory instance; each get call constructs a new requests object.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import dagger.internal.Factory;

public final class WithdrawTransactionAPIRequestsImpl_Factory implements Factory {
  public static WithdrawTransactionAPIRequestsImpl_Factory create() {
    return WithdrawTransactionAPIRequestsImpl_Factory.InstanceHolder.INSTANCE;
  }

  public static WithdrawTransactionAPIRequestsImpl newInstance() {
    return new WithdrawTransactionAPIRequestsImpl();
  }

  @Override
  public WithdrawTransactionAPIRequestsImpl get() {
    return newInstance();
  }

  /**
   * Uses the holder-class idiom: the JVM initializes INSTANCE only when create first touches it,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final WithdrawTransactionAPIRequestsImpl_Factory INSTANCE = new WithdrawTransactionAPIRequestsImpl_Factory();
  }
}
