/*
 * Dagger factory for RatingsChartManager that holds one provider per constructor argument.
 */
package com.yandex.dalveto.androidapp.resources.rating;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.repository.RatingsChartRepository;

import javax.inject.Provider;

public final class RatingsChartManager_Factory implements Factory<RatingsChartManager> {
  private final Provider<RatingsAPIRequests> requestsProvider;

  private final Provider<RatingsChartRepository> repositoryProvider;

  public RatingsChartManager_Factory(
      Provider<RatingsAPIRequests> requestsProvider,
      Provider<RatingsChartRepository> repositoryProvider) {
    this.requestsProvider = requestsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RatingsChartManager get() {
    // On each call it takes a value from both providers, requests first and then repository, and
    // passes them in constructor order, so every get builds a new manager.
    return new RatingsChartManager(
        requestsProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static shortcut to the constructor. It takes the providers in the same order as the manager's
   * constructor arguments.
   */
  public static Factory<RatingsChartManager> create(
      Provider<RatingsAPIRequests> requestsProvider,
      Provider<RatingsChartRepository> repositoryProvider) {
    return new RatingsChartManager_Factory(requestsProvider, repositoryProvider);
  }
}
