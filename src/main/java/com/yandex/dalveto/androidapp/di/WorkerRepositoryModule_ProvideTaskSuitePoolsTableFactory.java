/*
 * Builds a TaskSuitePoolsTable from a SupportSQLiteOpenHelper, an AssignmentExecutionTable and a
 * ProjectTagsRepository by delegating to WorkerRepositoryModule.provideTaskSuitePoolsTable. The
 * static helper is the only route to the module, so its result is null-checked whether the table
 * comes through get() or a direct call. In this document, a TaskSuitePoolsTable is also the only
 * input of the TaskSuitePoolRepository factory.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Dagger factory for TaskSuitePoolsTable. It keeps providers for the SupportSQLiteOpenHelper dependency, the
 * assignment execution table and the project tags repository, and builds nothing until get().
 */
public final class WorkerRepositoryModule_ProvideTaskSuitePoolsTableFactory implements Factory<TaskSuitePoolsTable> {
  /**
   * The factory never reads the database itself. It only forwards the helper it receives.
   */
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  private final Provider<AssignmentExecutionTable> assignmentExecutionTableProvider;

  /**
   * Resolved last, after the helper and the execution table. If an earlier provider throws, this
   * one is never queried.
   */
  private final Provider<ProjectTagsRepository> projectTagsRepositoryProvider;

  public WorkerRepositoryModule_ProvideTaskSuitePoolsTableFactory(
      Provider<SupportSQLiteOpenHelper> dbHelperProvider,
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider,
      Provider<ProjectTagsRepository> projectTagsRepositoryProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.assignmentExecutionTableProvider = assignmentExecutionTableProvider;
    this.projectTagsRepositoryProvider = projectTagsRepositoryProvider;
  }

  @Override
  public TaskSuitePoolsTable get() {
    // All three providers are queried on every call, in the module's parameter order. The SupportSQLiteOpenHelper
    // value is passed through as received.
    return provideTaskSuitePoolsTable(dbHelperProvider.get(), assignmentExecutionTableProvider.get(), projectTagsRepositoryProvider.get());
  }

  public static WorkerRepositoryModule_ProvideTaskSuitePoolsTableFactory create(
      Provider<SupportSQLiteOpenHelper> dbHelperProvider,
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider,
      Provider<ProjectTagsRepository> projectTagsRepositoryProvider) {
    return new WorkerRepositoryModule_ProvideTaskSuitePoolsTableFactory(dbHelperProvider, assignmentExecutionTableProvider, projectTagsRepositoryProvider);
  }

  public static TaskSuitePoolsTable provideTaskSuitePoolsTable(SupportSQLiteOpenHelper dbHelper,
      AssignmentExecutionTable assignmentExecutionTable,
      ProjectTagsRepository projectTagsRepository) {
    // Throws a NullPointerException when the module method returns null, so callers never receive
    // a null table.
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideTaskSuitePoolsTable(dbHelper, assignmentExecutionTable, projectTagsRepository));
  }
}
