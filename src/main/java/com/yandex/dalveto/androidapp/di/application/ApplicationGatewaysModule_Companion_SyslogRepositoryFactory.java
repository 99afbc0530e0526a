package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;

import syslogstorage.SyslogDao;

import syslogrepository.SyslogRepository;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Takes the SyslogDao and the same SharedRoomDataSourceInvalidationTracker type the languages
 * repository uses. Whether one tracker instance is shared depends on how
 * invalidationTrackerProvider is bound, not on this class.
 */
public final class ApplicationGatewaysModule_Companion_SyslogRepositoryFactory implements e_2 {
  private final a_2 syslogDaoProvider;

  private final a_2 invalidationTrackerProvider;

  public ApplicationGatewaysModule_Companion_SyslogRepositoryFactory(
      a_2 syslogDaoProvider,
      a_2 invalidationTrackerProvider) {
    this.syslogDaoProvider = syslogDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public SyslogRepository get() {
    return syslogRepository((SyslogDao) syslogDaoProvider.get(), (SharedRoomDataSourceInvalidationTracker) invalidationTrackerProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_SyslogRepositoryFactory create(
      a_2 syslogDaoProvider,
      a_2 invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_Companion_SyslogRepositoryFactory(syslogDaoProvider, invalidationTrackerProvider);
  }

  public static SyslogRepository syslogRepository(SyslogDao syslogDao,
      SharedRoomDataSourceInvalidationTracker invalidationTracker) {
    return (SyslogRepository) i_2.e(ApplicationGatewaysModule.Companion.syslogRepository(syslogDao, invalidationTracker));
  }
}
