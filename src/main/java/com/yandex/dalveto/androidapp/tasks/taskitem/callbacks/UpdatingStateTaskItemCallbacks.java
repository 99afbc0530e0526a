/*
 * Extends CommonTaskItemCallbacks so reserve and take results also update shared state through two
 * update callbacks. After the base handling, onTaskChanged pushes the new assignment into the
 * task-suite state and the project's remaining quota into the quota state. A too-many-active error
 * triggers a quota refetch for the pool's project. The base class calls onTaskChanged on every
 * successful reserve or take before any success toast, so both updates come first.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import android.support.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tasks.common.UpdateProjectQuotaCallback;
import com.yandex.dalveto.androidapp.tasks.common.UpdateTaskSuiteAssignmentCallback;

import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpdatingStateTaskItemCallbacks extends CommonTaskItemCallbacks {
    @NonNull
    private final ModelCallbacks mModelCallbacks;

    @NonNull
    private final UpdateProjectQuotaCallback mUpdateProjectQuotaCallback;

    @NonNull
    private final UpdateTaskSuiteAssignmentCallback mUpdateTaskSuiteAssignmentCallback;

    public UpdatingStateTaskItemCallbacks(
            @NonNull final LifecycleTransformerProvider lifecycleProvider,
            @NonNull final ViewCallbacks viewCallbacks,
            @NonNull final ModelCallbacks modelCallbacks,
            @NonNull final UpdateProjectQuotaCallback updateProjectQuotaCallback,
            @NonNull final UpdateTaskSuiteAssignmentCallback updateTaskSuiteAssignmentCallback,
            @NonNull final LongRunningActionListener longRunningActionListener
    ) {
        super(lifecycleProvider, viewCallbacks, modelCallbacks, longRunningActionListener);
        this.mModelCallbacks = modelCallbacks;
        this.mUpdateProjectQuotaCallback = updateProjectQuotaCallback;
        this.mUpdateTaskSuiteAssignmentCallback = updateTaskSuiteAssignmentCallback;
    }

    @Override
    public void onReserveTooManyActiveAssignmentsError(final TaskSuitePool taskSuitePool,
                                                       final String poolFetchSource) {

        super.onReserveTooManyActiveAssignmentsError(taskSuitePool, poolFetchSource);

        // The pool's project id is what gets fetched, and the same value is the key for the quota
        // update.
        final long poolId = taskSuitePool.getProjectId();
        // Runs after the base error toast. An empty Optional reaches the update as null, and the
        // second argument to a() is Functions.emptyConsumer.
        mModelCallbacks.fetchProjectQuota(poolId)
                .observeOn(AndroidSchedulers.mainThread())
                .a((quota) -> mUpdateProjectQuotaCallback.update(poolId, quota.orElse(null)), Functions.emptyConsumer())
        ;
    }

    @Override
    public void onTaskChanged(TaskSuitePool taskSuitePool, AssignmentExecution assignment) {
        super.onTaskChanged(taskSuitePool, assignment);
        mUpdateTaskSuiteAssignmentCallback.update(assignment.getTaskSuiteId(), assignment);
        // Quota left may be null; it is passed on unchanged.
        mUpdateProjectQuotaCallback.update(assignment.getProjectId(), assignment.getProjectAssignmentsQuotaLeft());
    }
}
