/*
 * Obtains an AchievementDao from a WorkerDatabase: get() fetches the database from its provider
 * and delegates to WorkerDatabaseModule.provideAchievementDao.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerDatabaseModule_ProvideAchievementDaoFactory implements Factory<AchievementDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideAchievementDaoFactory(Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AchievementDao get() {
    return provideAchievementDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideAchievementDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideAchievementDaoFactory(databaseProvider);
  }

  public static AchievementDao provideAchievementDao(WorkerDatabase database) {
    // A null DAO from the module method raises a NullPointerException through
    // Preconditions.checkNotNull instead of being passed on. The failure therefore surfaces where
    // the DAO is requested rather than at its first use.
    return Preconditions.checkNotNull(WorkerDatabaseModule.provideAchievementDao(database));
  }
}
