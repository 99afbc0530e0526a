package com.yandex.dalveto.androidapp.money.accounts.associated;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountsAPIRequestsImpl on every get(); the Context provider is kept but not read.
 * Nothing is cached here.
 */
public final class AccountsAPIRequests_Factory implements Factory<AccountsAPIRequests> {
  private final Provider<Context> contextProvider;

  public AccountsAPIRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountsAPIRequests get() {
    return new AccountsAPIRequestsImpl();
  }

  /**
   * Static entry point. It only wraps the given provider.
   */
  public static Factory<AccountsAPIRequests> create(Provider<Context> contextProvider) {
    return new AccountsAPIRequests_Factory(contextProvider);
  }
}
