/*
 * Produces PlatformVersionService objects for Dagger from two providers, one for platform version
 * API requests and one for the app version repository. create wraps the two providers in a new
 * factory. get resolves both on each call and passes them to newInstance, which calls the
 * constructor.
 */
package com.yandex.dalveto.androidapp.versions.impl;

import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformVersionService_Factory implements Factory<PlatformVersionService> {
  private final Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider;

  private final Provider<AppVersionRepository> appVersionRepositoryProvider;

  /**
   * Keeps the providers unresolved, so the request object and the repository are obtained only
   * when a service is built.
   */
  public PlatformVersionService_Factory(
      Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider) {
    this.platformVersionApiRequestsProvider = platformVersionApiRequestsProvider;
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
  }

  @Override
  public PlatformVersionService get() {
    // The API requests provider is resolved before the repository provider; both results are
    // passed on unchecked, and each call returns a new service.
    return newInstance(platformVersionApiRequestsProvider.get(), appVersionRepositoryProvider.get());
  }

  public static PlatformVersionService_Factory create(
      Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider) {
    return new PlatformVersionService_Factory(platformVersionApiRequestsProvider, appVersionRepositoryProvider);
  }

  /**
   * Builds a service directly from existing dependencies, in the constructor's parameter order.
   */
  public static PlatformVersionService newInstance(
      PlatformVersionApiRequests platformVersionApiRequests,
      AppVersionRepository appVersionRepository) {
    return new PlatformVersionService(platformVersionApiRequests, appVersionRepository);
  }
}
