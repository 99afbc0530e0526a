/*
 * Lets Dagger create OldAssignmentsActualizerImpl from four Providers: the update queue table, the
 * execution table, the lightweight API requests and the transaction helper. create and the
 * constructor only store the Providers. get resolves all four and passes them to newInstance,
 * which calls the OldAssignmentsActualizerImpl constructor in that same order.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance, so every get call returns a new OldAssignmentsActualizerImpl with its own
 * lock object. The lock in that class therefore orders callers only when they share one instance.
 */
public final class OldAssignmentsActualizerImpl_Factory implements Factory<OldAssignmentsActualizerImpl> {
  private final Provider<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider;

  private final Provider<AssignmentExecutionTable> assignmentExecutionTableProvider;

  private final Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider;

  private final Provider<DbTransactions> dbTransactionsProvider;

  /**
   * Stores the Providers without calling them, so nothing is resolved until get.
   */
  public OldAssignmentsActualizerImpl_Factory(
      Provider<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider,
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider,
      Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
      Provider<DbTransactions> dbTransactionsProvider) {
    this.assignmentsToUpdateTableProvider = assignmentsToUpdateTableProvider;
    this.assignmentExecutionTableProvider = assignmentExecutionTableProvider;
    this.assignmentLightweightAPIRequestsProvider = assignmentLightweightAPIRequestsProvider;
    this.dbTransactionsProvider = dbTransactionsProvider;
  }

  @Override
  public OldAssignmentsActualizerImpl get() {
    // The Providers are asked left to right. If one of them throws, no actualizer is built.
    return newInstance(assignmentsToUpdateTableProvider.get(), assignmentExecutionTableProvider.get(), assignmentLightweightAPIRequestsProvider.get(), dbTransactionsProvider.get());
  }

  public static OldAssignmentsActualizerImpl_Factory create(
      Provider<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider,
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider,
      Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
      Provider<DbTransactions> dbTransactionsProvider) {
    return new OldAssignmentsActualizerImpl_Factory(assignmentsToUpdateTableProvider, assignmentExecutionTableProvider, assignmentLightweightAPIRequestsProvider, dbTransactionsProvider);
  }

  public static OldAssignmentsActualizerImpl newInstance(
      AssignmentsToUpdateTable assignmentsToUpdateTable,
      AssignmentExecutionTable assignmentExecutionTable,
      AssignmentLightweightAPIRequests assignmentLightweightAPIRequests,
      DbTransactions dbTransactions) {
    // Arguments reach the constructor by position, so their order must follow its parameter list.
    return new OldAssignmentsActualizerImpl(assignmentsToUpdateTable, assignmentExecutionTable, assignmentLightweightAPIRequests, dbTransactions);
  }
}
