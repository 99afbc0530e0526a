package com.yandex.dalveto.androidapp.storage.v2;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * Each get asks both providers anew and builds a new TaskSuitePoolsTable. Whether the helper and
 * the execution table are shared depends on the providers.
 */
public final class TaskSuitePoolsTable_Factory implements b_2<TaskSuitePoolsTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  private final a_2<AssignmentExecutionTable> assignmentExecutionTableProvider;

  public TaskSuitePoolsTable_Factory(
      a_2<WorkerDBHelper> dbHelperProvider,
      a_2<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.assignmentExecutionTableProvider = assignmentExecutionTableProvider;
  }

  @Override
  public TaskSuitePoolsTable get() {
    // The argument order must match the constructor: the helper first, then the execution table.
    return new TaskSuitePoolsTable(dbHelperProvider.get(), assignmentExecutionTableProvider.get());
  }

  public static b_2<TaskSuitePoolsTable> create(
      a_2<WorkerDBHelper> dbHelperProvider,
      a_2<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    return new TaskSuitePoolsTable_Factory(dbHelperProvider, assignmentExecutionTableProvider);
  }

  /**
   * Same construction, using ready instances instead of providers.
   */
  public static TaskSuitePoolsTable newTaskSuitePoolsTable(
      WorkerDBHelper dbHelper, AssignmentExecutionTable assignmentExecutionTable) {
    return new TaskSuitePoolsTable(dbHelper, assignmentExecutionTable);
  }
}
