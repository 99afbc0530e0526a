/*
 * Supplies WithdrawalAccountsAPIRequests through a dagger Factory; create is the static entry
 * point that wraps a Context provider.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WithdrawalAccountsAPIRequestsImpl on every get(); the Context provider is kept
 * but not read.
 */
public final class WithdrawalAccountsAPIRequests_Factory implements Factory<WithdrawalAccountsAPIRequests> {
  private final Provider<Context> contextProvider;

  public WithdrawalAccountsAPIRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WithdrawalAccountsAPIRequests get() {
    // Each call yields a distinct instance, so any sharing must come from scoping outside this
    // factory.
    return new WithdrawalAccountsAPIRequestsImpl();
  }

  public static Factory<WithdrawalAccountsAPIRequests> create(Provider<Context> contextProvider) {
    return new WithdrawalAccountsAPIRequests_Factory(contextProvider);
  }
}
