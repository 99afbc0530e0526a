/*
 * Dagger factory for AccountsAPIRequestsImpl with no dependencies: one shared factory instance,
 * while each get() builds a new object.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import dagger.internal.Factory;

public final class AccountsAPIRequestsImpl_Factory implements Factory<AccountsAPIRequestsImpl> {
  @Override
  public AccountsAPIRequestsImpl get() {
    return newInstance();
  }

  public static AccountsAPIRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountsAPIRequestsImpl newInstance() {
    return new AccountsAPIRequestsImpl();
  }

  /**
   * The holder class is initialised on first access, so the shared factory is created lazily when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final AccountsAPIRequestsImpl_Factory INSTANCE = new AccountsAPIRequestsImpl_Factory();
  }
}
