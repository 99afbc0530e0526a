/*
 * Dagger factory that supplies ProjectTagsDao by passing a WorkerDatabase from its provider to the
 * module's proviceProjectTagsDao method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProviceProjectTagsDaoFactory implements Factory<ProjectTagsDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProviceProjectTagsDaoFactory(
      final Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectTagsDao get() {
    // Fetches the database and calls the module on every call without caching, so any reuse of the
    // DAO depends on the surrounding scope.
    return proviceProjectTagsDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProviceProjectTagsDaoFactory create(
      final Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProviceProjectTagsDaoFactory(databaseProvider);
  }

  public static ProjectTagsDao proviceProjectTagsDao(WorkerDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, because this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(WorkerDatabaseModule.proviceProjectTagsDao(database));
  }
}
