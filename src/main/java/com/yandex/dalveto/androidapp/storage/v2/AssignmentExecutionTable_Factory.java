/*
 * Dagger factory for AssignmentExecutionTable built around a WorkerDBHelper provider. get fetches
 * a helper from that provider on every call and constructs a new table, and
 * newAssignmentExecutionTable does the same with a helper passed in.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class AssignmentExecutionTable_Factory implements Factory<AssignmentExecutionTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  public AssignmentExecutionTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Each call constructs a separate table object.
   */
  @Override
  public AssignmentExecutionTable get() {
    return new AssignmentExecutionTable(dbHelperProvider.get());
  }

  public static Factory<AssignmentExecutionTable> create(
      Provider<WorkerDBHelper> dbHelperProvider) {
    return new AssignmentExecutionTable_Factory(dbHelperProvider);
  }

  public static AssignmentExecutionTable newAssignmentExecutionTable(WorkerDBHelper dbHelper) {
    return new AssignmentExecutionTable(dbHelper);
  }
}
