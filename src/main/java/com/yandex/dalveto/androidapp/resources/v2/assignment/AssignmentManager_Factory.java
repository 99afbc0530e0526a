/*
 * Supplies AssignmentManager instances through Dagger's Factory interface. The constructor stores
 * eight javax.inject.Provider references, and each call to get() asks every provider for its value
 * and passes the results, in constructor order, to a new AssignmentManager. create() wraps the
 * same eight providers into this factory, while newAssignmentManager() skips providers and builds
 * a manager from objects the caller already holds. Only the stored providers persist between
 * calls, so whether two managers share a repository or request object depends on how each provider
 * is bound, not on this class.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import android.content.Context;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;

import javax.inject.Provider;

public final class AssignmentManager_Factory implements Factory<AssignmentManager> {
    /**
     * Each provider field is read only inside get(), so no dependency is fetched until a manager
     * is actually built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider;

    private final Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider;

    private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

    private final Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider;

    private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

    private final Provider<DbTransactions> dbTransactionsProvider;

    private final Provider<AttachmentManager> attachmentManagerProvider;

    /**
     * Providers are stored as given with no null check, so a null provider fails only later, with
     * a NullPointerException, on the first get().
     */
    public AssignmentManager_Factory(
            Provider<Context> contextProvider,
            Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
            Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
            Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
            Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider,
            Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
            Provider<DbTransactions> dbTransactionsProvider,
            Provider<AttachmentManager> attachmentManagerProvider) {
        this.contextProvider =  contextProvider;
        this.assignmentLightweightAPIRequestsProvider =  assignmentLightweightAPIRequestsProvider;
        this.assignmentAPIRequestsProvider =  assignmentAPIRequestsProvider;
        this.assignmentExecutionRepositoryProvider =  assignmentExecutionRepositoryProvider;
        this.oldAssignmentsActualizerProvider =  oldAssignmentsActualizerProvider;
        this.taskSuitePoolRepositoryProvider =  taskSuitePoolRepositoryProvider;
        this.dbTransactionsProvider =  dbTransactionsProvider;
        this.attachmentManagerProvider =  attachmentManagerProvider;
    }

    @Override
    public AssignmentManager get() {
        // Java evaluates these arguments left to right, so the Context provider is read first and
        // the AttachmentManager provider last; if a provider throws, the later ones are not read
        // and no manager is created.
        return new AssignmentManager(contextProvider.get(), assignmentLightweightAPIRequestsProvider.get(), assignmentAPIRequestsProvider.get(), assignmentExecutionRepositoryProvider.get(), oldAssignmentsActualizerProvider.get(), taskSuitePoolRepositoryProvider.get(), dbTransactionsProvider.get(), attachmentManagerProvider.get());
    }

    /**
     * Returns the factory typed as Factory<AssignmentManager>, so callers depend only on the
     * Factory interface and not on this class.
     */
    public static Factory<AssignmentManager> create(
            Provider<Context> contextProvider,
            Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
            Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
            Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
            Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider,
            Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
            Provider<DbTransactions> dbTransactionsProvider,
            Provider<AttachmentManager> attachmentManagerProvider) {
        return new AssignmentManager_Factory(contextProvider, assignmentLightweightAPIRequestsProvider, assignmentAPIRequestsProvider, assignmentExecutionRepositoryProvider, oldAssignmentsActualizerProvider, taskSuitePoolRepositoryProvider, dbTransactionsProvider, attachmentManagerProvider);
    }

    /**
     * The argument order must match the AssignmentManager constructor exactly; no provider is read
     * here, so the caller decides which dependency objects are shared.
     */
    public static AssignmentManager newAssignmentManager(
            Context context,
            AssignmentLightweightAPIRequests assignmentLightweightAPIRequests,
            AssignmentAPIRequests assignmentAPIRequests,
            AssignmentExecutionRepository assignmentExecutionRepository,
            OldAssignmentsActualizer oldAssignmentsActualizer,
            TaskSuitePoolRepository taskSuitePoolRepository,
            DbTransactions dbTransactions,
            AttachmentManager attachmentManager) {
        return new AssignmentManager(context, assignmentLightweightAPIRequests, assignmentAPIRequests, assignmentExecutionRepository, oldAssignmentsActualizer, taskSuitePoolRepository, dbTransactions, attachmentManager);
    }
}
