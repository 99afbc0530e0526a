/*
 * Builds WithdrawTransactionInteractorImpl instances for dependency injection, pulling a requests
 * object and a withdraw-transactions repository from two providers each time one is needed.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawTransactionInteractorImpl_Factory implements Factory {
  /**
   * The providers are raw, so their values are cast in get; a provider that returns another type
   * fails there with ClassCastException.
   */
  private final Provider requestsProvider;

  private final Provider repositoryProvider;

  public WithdrawTransactionInteractorImpl_Factory(Provider requestsProvider,
      Provider repositoryProvider) {
    this.requestsProvider = requestsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static WithdrawTransactionInteractorImpl_Factory create(Provider requestsProvider,
      Provider repositoryProvider) {
    return new WithdrawTransactionInteractorImpl_Factory(requestsProvider, repositoryProvider);
  }

  public static WithdrawTransactionInteractorImpl newInstance(
      WithdrawTransactionAPIRequests requests, WithdrawTransactionsRepository repository) {
    return new WithdrawTransactionInteractorImpl(requests, repository);
  }

  /**
   * Every call asks both providers again and builds a fresh interactor; whether the dependencies
   * themselves are shared depends on those providers.
   */
  @Override
  public WithdrawTransactionInteractorImpl get() {
    return newInstance((WithdrawTransactionAPIRequests) requestsProvider.get(), (WithdrawTransactionsRepository) repositoryProvider.get());
  }
}
