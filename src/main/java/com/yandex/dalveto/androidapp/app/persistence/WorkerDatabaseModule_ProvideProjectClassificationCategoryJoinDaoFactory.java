/*
 * Produces the ProjectClassificationCategoryJoinDao binding. get() obtains a WorkerDatabase from
 * the held provider on each call and hands it to
 * WorkerDatabaseModule.provideProjectClassificationCategoryJoinDao. The static factory method and
 * the static provide method expose the same path, for callers that do not want to construct the
 * factory themselves.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ProjectClassificationCategoryJoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideProjectClassificationCategoryJoinDaoFactory
    implements Factory<ProjectClassificationCategoryJoinDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideProjectClassificationCategoryJoinDaoFactory(
      Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectClassificationCategoryJoinDao get() {
    return provideProjectClassificationCategoryJoinDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideProjectClassificationCategoryJoinDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideProjectClassificationCategoryJoinDaoFactory(databaseProvider);
  }

  public static ProjectClassificationCategoryJoinDao provideProjectClassificationCategoryJoinDao(
      WorkerDatabase database) {
    // Guards the binding. A null from the module method raises a NullPointerException here instead
    // of surfacing later in a consumer.
    return Preconditions.checkNotNull(
        WorkerDatabaseModule.provideProjectClassificationCategoryJoinDao(database));
  }
}
