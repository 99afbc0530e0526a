/*
 * Supplies a ClassificationCategoryDao to Dagger. On every get() call it asks the injected
 * provider for a WorkerDatabase and passes it to
 * WorkerDatabaseModule.provideClassificationCategoryDao. The static create and provide methods let
 * callers build the factory or get the DAO without holding an instance.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ClassificationCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideClassificationCategoryDaoFactory
    implements Factory<ClassificationCategoryDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideClassificationCategoryDaoFactory(
      Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClassificationCategoryDao get() {
    return provideClassificationCategoryDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideClassificationCategoryDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideClassificationCategoryDaoFactory(databaseProvider);
  }

  public static ClassificationCategoryDao provideClassificationCategoryDao(
      WorkerDatabase database) {
    // Throws a NullPointerException if the module method returns null, so consumers never receive
    // a null DAO.
    return Preconditions.checkNotNull(
        WorkerDatabaseModule.provideClassificationCategoryDao(database));
  }
}
