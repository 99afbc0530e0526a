/*
 * Hands out WithdrawalAccountsAPIRequestsImpl objects through one shared factory that needs no
 * dependencies.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import dagger.internal.Factory;

public final class WithdrawalAccountsAPIRequestsImpl_Factory implements Factory {
  @Override
  public WithdrawalAccountsAPIRequestsImpl get() {
    // Builds a new object on every call.
    return newInstance();
  }

  public static WithdrawalAccountsAPIRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WithdrawalAccountsAPIRequestsImpl newInstance() {
    return new WithdrawalAccountsAPIRequestsImpl();
  }

  /**
   * Created once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final WithdrawalAccountsAPIRequestsImpl_Factory INSTANCE = new WithdrawalAccountsAPIRequestsImpl_Factory();
  }
}
