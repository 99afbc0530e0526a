/*
 * Supplies the TaskSuitePoolRepository by passing a TaskSuitePoolsTable from its Provider to
 * WorkerRepositoryModule.provideTaskSuitePoolRepository, then null-checking the result.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideTaskSuitePoolRepositoryFactory implements Factory<TaskSuitePoolRepository> {
  private final Provider<TaskSuitePoolsTable> tableProvider;

  public WorkerRepositoryModule_ProvideTaskSuitePoolRepositoryFactory(
      Provider<TaskSuitePoolsTable> tableProvider) {
    this.tableProvider = tableProvider;
  }

  @Override
  public TaskSuitePoolRepository get() {
    // The table is fetched from the provider on each call. Whether repeated calls share one table
    // depends on that provider, not on this factory.
    return provideTaskSuitePoolRepository(tableProvider.get());
  }

  public static WorkerRepositoryModule_ProvideTaskSuitePoolRepositoryFactory create(
      Provider<TaskSuitePoolsTable> tableProvider) {
    return new WorkerRepositoryModule_ProvideTaskSuitePoolRepositoryFactory(tableProvider);
  }

  public static TaskSuitePoolRepository provideTaskSuitePoolRepository(TaskSuitePoolsTable table) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideTaskSuitePoolRepository(table));
  }
}
