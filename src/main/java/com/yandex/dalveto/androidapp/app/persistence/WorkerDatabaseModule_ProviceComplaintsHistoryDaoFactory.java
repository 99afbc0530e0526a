/*
 * Dagger factory that supplies ComplaintsHistoryDao by passing a WorkerDatabase from its provider
 * to the module's proviceComplaintsHistoryDao method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory implements Factory<ComplaintsHistoryDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory(
      final Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ComplaintsHistoryDao get() {
    // Fetches the database and calls the module on every call without caching, so any reuse of the
    // DAO depends on the scope around this factory.
    return proviceComplaintsHistoryDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory create(
      final Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory(databaseProvider);
  }

  public static ComplaintsHistoryDao proviceComplaintsHistoryDao(WorkerDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, because this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(WorkerDatabaseModule.proviceComplaintsHistoryDao(database));
  }
}
