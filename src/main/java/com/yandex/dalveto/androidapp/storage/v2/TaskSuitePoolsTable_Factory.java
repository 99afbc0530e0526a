/*
 * Dagger factory for TaskSuitePoolsTable, which needs both a WorkerDBHelper and an
 * AssignmentExecutionTable. get pulls one of each from its providers and passes them to the
 * constructor in that order. newTaskSuitePoolsTable takes both directly.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class TaskSuitePoolsTable_Factory implements Factory<TaskSuitePoolsTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  /**
   * The pools table depends on AssignmentExecutionTable, so a provider for that table must be
   * supplied whenever this factory is built.
   */
  private final Provider<AssignmentExecutionTable> assignmentExecutionTableProvider;

  public TaskSuitePoolsTable_Factory(
      Provider<WorkerDBHelper> dbHelperProvider,
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.assignmentExecutionTableProvider = assignmentExecutionTableProvider;
  }

  /**
   * Both providers are queried again on every call, in the constructor's argument order.
   */
  @Override
  public TaskSuitePoolsTable get() {
    return new TaskSuitePoolsTable(dbHelperProvider.get(), assignmentExecutionTableProvider.get());
  }

  public static Factory<TaskSuitePoolsTable> create(
      Provider<WorkerDBHelper> dbHelperProvider,
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    return new TaskSuitePoolsTable_Factory(dbHelperProvider, assignmentExecutionTableProvider);
  }

  public static TaskSuitePoolsTable newTaskSuitePoolsTable(
      WorkerDBHelper dbHelper, AssignmentExecutionTable assignmentExecutionTable) {
    return new TaskSuitePoolsTable(dbHelper, assignmentExecutionTable);
  }
}
