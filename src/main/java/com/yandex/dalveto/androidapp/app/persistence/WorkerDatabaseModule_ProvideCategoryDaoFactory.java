/*
 * Provides CategoryDao objects: each get() asks the stored provider for a WorkerDatabase and lets
 * WorkerDatabaseModule.provideCategoryDao derive the DAO from it.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerDatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideCategoryDaoFactory(Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideCategoryDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideCategoryDaoFactory(databaseProvider);
  }

  public static CategoryDao provideCategoryDao(WorkerDatabase database) {
    // Preconditions.checkNotNull rejects a null from the module method with a
    // NullPointerException, so every CategoryDao this factory returns is non-null.
    return Preconditions.checkNotNull(WorkerDatabaseModule.provideCategoryDao(database));
  }
}
