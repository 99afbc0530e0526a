/*
 * Yields a FiscalIdentificationStatusDao for injection. Each get() call pulls a WorkerDatabase
 * from the stored provider and delegates to
 * WorkerDatabaseModule.provideFiscalIdentificationStatusDao. The static helpers allow building the
 * factory, or resolving the DAO directly from a database already in hand.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.fiscal.data.dao.FiscalIdentificationStatusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideFiscalIdentificationStatusDaoFactory
    implements Factory<FiscalIdentificationStatusDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideFiscalIdentificationStatusDaoFactory(
      Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FiscalIdentificationStatusDao get() {
    return provideFiscalIdentificationStatusDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideFiscalIdentificationStatusDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideFiscalIdentificationStatusDaoFactory(databaseProvider);
  }

  public static FiscalIdentificationStatusDao provideFiscalIdentificationStatusDao(
      WorkerDatabase database) {
    // A null result from the module is rejected with a NullPointerException rather than being
    // handed to dependents.
    return Preconditions.checkNotNull(
        WorkerDatabaseModule.provideFiscalIdentificationStatusDao(database));
  }
}
