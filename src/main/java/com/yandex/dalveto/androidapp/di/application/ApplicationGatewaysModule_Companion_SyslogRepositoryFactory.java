/*
 * Builds the SyslogRepository from a SyslogDao and a SharedRoomDataSourceInvalidationTracker.
 * get() resolves the DAO, then the tracker, and calls
 * ApplicationGatewaysModule.Companion.syslogRepository with both, and the static syslogRepository
 * method makes the same call for callers that already hold the values.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;

import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;

import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_Companion_SyslogRepositoryFactory implements Factory {
  /**
   * Yields the SyslogDao passed as the first module argument.
   */
  private final Provider syslogDaoProvider;

  /**
   * Yields the tracker, which, like the DAO, is resolved only when get() runs.
   */
  private final Provider invalidationTrackerProvider;

  public ApplicationGatewaysModule_Companion_SyslogRepositoryFactory(
      Provider syslogDaoProvider,
      Provider invalidationTrackerProvider) {
    this.syslogDaoProvider = syslogDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public SyslogRepository get() {
    return syslogRepository((SyslogDao) syslogDaoProvider.get(), (SharedRoomDataSourceInvalidationTracker) invalidationTrackerProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_SyslogRepositoryFactory create(
      Provider syslogDaoProvider,
      Provider invalidationTrackerProvider) {
    // Stores the providers without calling either.
    return new ApplicationGatewaysModule_Companion_SyslogRepositoryFactory(syslogDaoProvider, invalidationTrackerProvider);
  }

  public static SyslogRepository syslogRepository(SyslogDao syslogDao,
      SharedRoomDataSourceInvalidationTracker invalidationTracker) {
    // A null result from the module throws NullPointerException.
    return (SyslogRepository) Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.Companion.syslogRepository(syslogDao, invalidationTracker));
  }
}
