/*
 * Turns the AssignmentExecutionTable from its provider into an AssignmentExecutionRepository via
 * WorkerRepositoryModule.provideAssignmentExecutionRepository. Every get() reads the table
 * provider and calls the module again, keeping no repository of its own.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideAssignmentExecutionRepositoryFactory implements Factory<AssignmentExecutionRepository> {
  /**
   * Source of the table that the repository wraps; it is read once per get().
   */
  private final Provider<AssignmentExecutionTable> tableProvider;

  public WorkerRepositoryModule_ProvideAssignmentExecutionRepositoryFactory(
      Provider<AssignmentExecutionTable> tableProvider) {
    this.tableProvider = tableProvider;
  }

  @Override
  public AssignmentExecutionRepository get() {
    return provideAssignmentExecutionRepository(tableProvider.get());
  }

  public static WorkerRepositoryModule_ProvideAssignmentExecutionRepositoryFactory create(
      Provider<AssignmentExecutionTable> tableProvider) {
    return new WorkerRepositoryModule_ProvideAssignmentExecutionRepositoryFactory(tableProvider);
  }

  public static AssignmentExecutionRepository provideAssignmentExecutionRepository(
      AssignmentExecutionTable table) {
    // A null from the module becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideAssignmentExecutionRepository(table));
  }
}
