/*
 * Supplies LocalConfigDao to Dagger. get resolves a SharedDatabase from the provider on each call
 * and asks the stored SharedDatabaseModule for that database's DAO through the static
 * getLocalConfigDao.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedDatabaseModule_GetLocalConfigDaoFactory implements Factory<LocalConfigDao> {
  private final SharedDatabaseModule module;

  private final Provider<SharedDatabase> databaseProvider;

  public SharedDatabaseModule_GetLocalConfigDaoFactory(SharedDatabaseModule module,
      Provider<SharedDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalConfigDao get() {
    // Every call queries databaseProvider again, so the DAO comes from whatever SharedDatabase
    // that provider yields at that moment.
    return getLocalConfigDao(module, databaseProvider.get());
  }

  public static SharedDatabaseModule_GetLocalConfigDaoFactory create(SharedDatabaseModule module,
      Provider<SharedDatabase> databaseProvider) {
    return new SharedDatabaseModule_GetLocalConfigDaoFactory(module, databaseProvider);
  }

  public static LocalConfigDao getLocalConfigDao(SharedDatabaseModule instance,
      SharedDatabase database) {
    LocalConfigDao localConfigDao = instance.getLocalConfigDao(database);
    // The DAO passes through Preconditions.e before it is returned. Keep this step between creation and
    // return.
    Preconditions.checkNotNullFromProvides(localConfigDao);
    // A null DAO from the module never reaches this return, because the check throws
    // NullPointerException first.
    return localConfigDao;
  }
}
