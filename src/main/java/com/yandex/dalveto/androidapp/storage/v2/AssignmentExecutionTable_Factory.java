package com.yandex.dalveto.androidapp.storage.v2;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * Each get creates a fresh AssignmentExecutionTable. The helper is fetched from the provider at
 * call time, not when the factory is built.
 */
public final class AssignmentExecutionTable_Factory implements b_2<AssignmentExecutionTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  public AssignmentExecutionTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AssignmentExecutionTable get() {
    return new AssignmentExecutionTable(dbHelperProvider.get());
  }

  public static b_2<AssignmentExecutionTable> create(
      a_2<WorkerDBHelper> dbHelperProvider) {
    return new AssignmentExecutionTable_Factory(dbHelperProvider);
  }

  /**
   * Builds without a provider, for callers that already hold the helper.
   */
  public static AssignmentExecutionTable newAssignmentExecutionTable(WorkerDBHelper dbHelper) {
    return new AssignmentExecutionTable(dbHelper);
  }
}
