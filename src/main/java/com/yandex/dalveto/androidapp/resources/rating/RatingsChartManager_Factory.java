package com.yandex.dalveto.androidapp.resources.rating;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.repository.RatingsChartRepository;

import javax.a.a_2;

public final class RatingsChartManager_Factory implements b_2<RatingsChartManager> {
  private final a_2<RatingsAPIRequests> requestsProvider;

  private final a_2<RatingsChartRepository> repositoryProvider;

  public RatingsChartManager_Factory(
      a_2<RatingsAPIRequests> requestsProvider,
      a_2<RatingsChartRepository> repositoryProvider) {
    this.requestsProvider = requestsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RatingsChartManager get() {
    return new RatingsChartManager(
        requestsProvider.get(),
        repositoryProvider.get());
  }

  public static b_2<RatingsChartManager> create(
      a_2<RatingsAPIRequests> requestsProvider,
      a_2<RatingsChartRepository> repositoryProvider) {
    return new RatingsChartManager_Factory(requestsProvider, repositoryProvider);
  }
}
