/*
 * Resolves a SyslogDao and the shared invalidation tracker on each get() and passes them to
 * ApplicationGatewaysModule.syslogRepository, whose result must be non-null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;

import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;

import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SyslogRepository from a SyslogDao and the shared Room invalidation tracker.
 */
public final class ApplicationGatewaysModule_SyslogRepositoryFactory implements Factory<SyslogRepository> {
  private final Provider<SyslogDao> syslogDaoProvider;

  private final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  /**
   * Keeps both providers unresolved until get() is called.
   */
  public ApplicationGatewaysModule_SyslogRepositoryFactory(
      Provider<SyslogDao> syslogDaoProvider,
      Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.syslogDaoProvider = syslogDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public SyslogRepository get() {
    // The DAO provider is called before the tracker provider, because arguments are evaluated left
    // to right. Nothing is cached between calls, so every get() reaches the module again.
    return syslogRepository(syslogDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static ApplicationGatewaysModule_SyslogRepositoryFactory create(
      Provider<SyslogDao> syslogDaoProvider,
      Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_SyslogRepositoryFactory(syslogDaoProvider, invalidationTrackerProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
   * returning it.
   */
  public static SyslogRepository syslogRepository(SyslogDao syslogDao,
      SharedRoomDataSourceInvalidationTracker invalidationTracker) {
    // The DAO and the tracker are passed in the order the module method declares them.
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.syslogRepository(syslogDao, invalidationTracker));
  }
}
