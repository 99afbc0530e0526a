/*
 * Obtains an AwardDao by taking a WorkerDatabase from its provider and passing it to
 * WorkerDatabaseModule.provideAwardDao each time get() is called.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerDatabaseModule_ProvideAwardDaoFactory implements Factory<AwardDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideAwardDaoFactory(Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AwardDao get() {
    return provideAwardDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideAwardDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideAwardDaoFactory(databaseProvider);
  }

  public static AwardDao provideAwardDao(WorkerDatabase database) {
    // The result goes through Preconditions.checkNotNull, so a null from the module method ends in
    // a NullPointerException here and no caller is handed a null AwardDao.
    return Preconditions.checkNotNull(WorkerDatabaseModule.provideAwardDao(database));
  }
}
