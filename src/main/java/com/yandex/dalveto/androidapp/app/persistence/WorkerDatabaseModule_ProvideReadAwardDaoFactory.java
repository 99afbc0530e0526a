/*
 * Provides ReadAwardDao objects: get() resolves a WorkerDatabase from the stored provider and
 * hands it to WorkerDatabaseModule.provideReadAwardDao.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.achievements.data.daos.ReadAwardDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerDatabaseModule_ProvideReadAwardDaoFactory implements Factory<ReadAwardDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideReadAwardDaoFactory(Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReadAwardDao get() {
    return provideReadAwardDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideReadAwardDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideReadAwardDaoFactory(databaseProvider);
  }

  public static ReadAwardDao provideReadAwardDao(WorkerDatabase database) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // at this point, so the error appears at lookup rather than later when the DAO is used.
    return Preconditions.checkNotNull(WorkerDatabaseModule.provideReadAwardDao(database));
  }
}
