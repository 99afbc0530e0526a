package com.yandex.dalveto.androidapp.money.transactions;

import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;

import sf.Factory;

import zg.Provider2;

/**
 * Each get builds a new WithdrawTransactionInteractorImpl and asks both providers for their
 * dependencies again.
 */
public final class WithdrawTransactionInteractorImpl_Factory implements Factory {
  private final Provider2 requestsProvider;

  private final Provider2 repositoryProvider;

  public WithdrawTransactionInteractorImpl_Factory(Provider2 requestsProvider,
      Provider2 repositoryProvider) {
    this.requestsProvider = requestsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static WithdrawTransactionInteractorImpl_Factory create(Provider2 requestsProvider,
      Provider2 repositoryProvider) {
    return new WithdrawTransactionInteractorImpl_Factory(requestsProvider, repositoryProvider);
  }

  public static WithdrawTransactionInteractorImpl newInstance(
      WithdrawTransactionAPIRequests requests, WithdrawTransactionsRepository repository) {
    return new WithdrawTransactionInteractorImpl(requests, repository);
  }

  @Override
  public WithdrawTransactionInteractorImpl get() {
    // The providers are untyped. A provider that yields another type makes these casts throw
    // ClassCastException here, not when the factory is built.
    return newInstance((WithdrawTransactionAPIRequests) requestsProvider.get(), (WithdrawTransactionsRepository) repositoryProvider.get());
  }
}
