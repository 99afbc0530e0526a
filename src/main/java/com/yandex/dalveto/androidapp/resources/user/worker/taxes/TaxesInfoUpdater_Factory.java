/*
 * Dagger factory for TaxesInfoUpdater that takes the request client, TaxesHandler and
 * WorkerManager from their providers.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import javax.inject.Provider;

public final class TaxesInfoUpdater_Factory implements Factory<TaxesInfoUpdater> {
  private final Provider<TaxesInfoApiRequests> requestsProvider;
  private final Provider<TaxesHandler> taxesHandlerProvider;
  private final Provider<WorkerManager> workerManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public TaxesInfoUpdater_Factory(Provider<TaxesInfoApiRequests> requestsProvider, Provider<TaxesHandler> taxesHandlerProvider, Provider<WorkerManager> workerManagerProvider) {
    this.requestsProvider = requestsProvider;
    this.taxesHandlerProvider = taxesHandlerProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  @Override
  public TaxesInfoUpdater get() {
    // Each call asks all three providers again and builds a fresh updater, so whether the
    // dependencies are shared depends on the providers passed in.
    return new TaxesInfoUpdater(requestsProvider.get(), taxesHandlerProvider.get(), workerManagerProvider.get());
  }

  public static Factory<TaxesInfoUpdater> create(Provider<TaxesInfoApiRequests> requestsProvider, Provider<TaxesHandler> taxesHandlerProvider, Provider<WorkerManager> workerManagerProvider) {
    return new TaxesInfoUpdater_Factory(requestsProvider, taxesHandlerProvider, workerManagerProvider);
  }

  /**
   * Builds from ready instances without the providers, reaching the package-private constructor
   * from within the package.
   */
  public static TaxesInfoUpdater newTaxesInfoUpdater(TaxesInfoApiRequests requests, TaxesHandler taxesHandler, WorkerManager workerManager) {
    return new TaxesInfoUpdater(requests, taxesHandler, workerManager);
  }
}
