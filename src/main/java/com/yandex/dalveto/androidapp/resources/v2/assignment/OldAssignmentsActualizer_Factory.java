/*
 * Builds OldAssignmentsActualizer objects for Dagger from four providers: two storage tables, the
 * lightweight assignment request object and DbTransactions. get() pulls one value from each
 * provider and constructs a fresh actualizer on every call, and create() is the static way to
 * obtain the factory itself.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable;

import javax.inject.Provider;

public final class OldAssignmentsActualizer_Factory implements Factory<OldAssignmentsActualizer> {
    private final Provider<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider;

    private final Provider<AssignmentExecutionTable> assignmentExecutionTableProvider;

    private final Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider;

    /**
     * DbTransactions and AssignmentLightweightAPIRequests are also injected by
     * AssignmentManager_Factory; whether both end up with one shared instance depends on the
     * provider bindings, not on either factory.
     */
    private final Provider<DbTransactions> dbTransactionsProvider;

    public OldAssignmentsActualizer_Factory(
            Provider<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider,
            Provider<AssignmentExecutionTable> assignmentExecutionTableProvider,
            Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
            Provider<DbTransactions> dbTransactionsProvider) {
        this.assignmentsToUpdateTableProvider =  assignmentsToUpdateTableProvider;
        this.assignmentExecutionTableProvider =  assignmentExecutionTableProvider;
        this.assignmentLightweightAPIRequestsProvider =  assignmentLightweightAPIRequestsProvider;
        this.dbTransactionsProvider =  dbTransactionsProvider;
    }

    @Override
    public OldAssignmentsActualizer get() {
        // Arguments are read left to right in constructor order, the tables first, then the
        // request object, then the transactions; a new actualizer comes back on each call.
        return new OldAssignmentsActualizer(assignmentsToUpdateTableProvider.get(), assignmentExecutionTableProvider.get(), assignmentLightweightAPIRequestsProvider.get(), dbTransactionsProvider.get());
    }

    /**
     * This class has no static builder that takes ready objects, so an actualizer is obtained here
     * only through get() on the returned factory.
     */
    public static Factory<OldAssignmentsActualizer> create(
            Provider<AssignmentsToUpdateTable> assignmentsToUpdateTableProvider,
            Provider<AssignmentExecutionTable> assignmentExecutionTableProvider,
            Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
            Provider<DbTransactions> dbTransactionsProvider) {
        return new OldAssignmentsActualizer_Factory(assignmentsToUpdateTableProvider, assignmentExecutionTableProvider, assignmentLightweightAPIRequestsProvider, dbTransactionsProvider);
    }
}
