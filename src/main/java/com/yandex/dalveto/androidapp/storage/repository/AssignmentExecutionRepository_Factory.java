package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;

import javax.a.a_2;

/**
 * get() constructs a new repository on each call, wrapping whatever assignment execution table the
 * provider returns then. create stores the provider only.
 */
public final class AssignmentExecutionRepository_Factory
    implements b_2<AssignmentExecutionRepository> {
  private final a_2<AssignmentExecutionTable> assignmentExecutionTableProvider;

  public AssignmentExecutionRepository_Factory(
      a_2<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    this.assignmentExecutionTableProvider = assignmentExecutionTableProvider;
  }

  @Override
  public AssignmentExecutionRepository get() {
    return new AssignmentExecutionRepository(assignmentExecutionTableProvider.get());
  }

  public static b_2<AssignmentExecutionRepository> create(
      a_2<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    return new AssignmentExecutionRepository_Factory(assignmentExecutionTableProvider);
  }
}
