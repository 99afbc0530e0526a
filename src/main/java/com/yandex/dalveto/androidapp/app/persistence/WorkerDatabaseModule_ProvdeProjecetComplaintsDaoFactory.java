/*
 * Dagger factory that supplies ProjectComplaintsDao by passing a WorkerDatabase from its provider
 * to the module's provdeProjecetComplaintsDao method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory implements Factory<ProjectComplaintsDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory(
      final Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectComplaintsDao get() {
    // Fetches the database and calls the module on every call without caching, so any reuse of the
    // DAO depends on the scope around this factory.
    return provdeProjecetComplaintsDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory create(
      final Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory(databaseProvider);
  }

  public static ProjectComplaintsDao provdeProjecetComplaintsDao(WorkerDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, because this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(WorkerDatabaseModule.provdeProjecetComplaintsDao(database));
  }
}
