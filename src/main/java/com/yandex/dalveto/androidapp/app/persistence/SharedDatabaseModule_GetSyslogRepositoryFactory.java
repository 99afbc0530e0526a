/*
 * Supplies SyslogDao to Dagger. get obtains a SharedDatabase from the provider and passes it, with
 * the stored SharedDatabaseModule, to the static getSyslogRepository, which asks the module for
 * the DAO.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_GetSyslogRepositoryFactory implements Factory<SyslogDao> {
  private final SharedDatabaseModule module;

  private final Provider<SharedDatabase> databaseProvider;

  public SharedDatabaseModule_GetSyslogRepositoryFactory(SharedDatabaseModule module,
      Provider<SharedDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyslogDao get() {
    return getSyslogRepository(module, databaseProvider.get());
  }

  public static SharedDatabaseModule_GetSyslogRepositoryFactory create(
      SharedDatabaseModule module, Provider<SharedDatabase> databaseProvider) {
    return new SharedDatabaseModule_GetSyslogRepositoryFactory(module, databaseProvider);
  }

  public static SyslogDao getSyslogRepository(SharedDatabaseModule instance,
      SharedDatabase database) {
    // The module method is called getSyslogRepository, yet its result serves as the SyslogDao
    // binding.
    SyslogDao syslogRepository = instance.getSyslogRepository(database);
    // The DAO passes through Preconditions.e before it is returned. Keep this step between creation and
    // return.
    Preconditions.checkNotNullFromProvides(syslogRepository);
    // Returned only when non-null. Otherwise the check throws NullPointerException.
    return syslogRepository;
  }
}
