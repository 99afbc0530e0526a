/*
 * Resolves a VerificationDocumentsDao for injection. On each get() call it fetches a
 * WorkerDatabase from the provider and delegates to
 * WorkerDatabaseModule.provideVerificationDocumentsDao. The static create and provide methods
 * offer the same wiring without an existing factory instance.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.fiscal.data.dao.VerificationDocumentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideVerificationDocumentsDaoFactory
    implements Factory<VerificationDocumentsDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideVerificationDocumentsDaoFactory(
      Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VerificationDocumentsDao get() {
    return provideVerificationDocumentsDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideVerificationDocumentsDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideVerificationDocumentsDaoFactory(databaseProvider);
  }

  public static VerificationDocumentsDao provideVerificationDocumentsDao(WorkerDatabase database) {
    // Throws a NullPointerException if the module produces null, so the DAO injected downstream is
    // always present.
    return Preconditions.checkNotNull(
        WorkerDatabaseModule.provideVerificationDocumentsDao(database));
  }
}
