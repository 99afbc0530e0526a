/*
 * Broadcast receiver that turns a list of assignment update infos into quota callbacks and
 * task-suite callbacks. For each entry it either forwards the quota carried in the info or records
 * the project for a later fetch, and it always looks up the latest assignment execution for the
 * entry's task suite. Missing quotas are then fetched once per project and delivered on the main
 * thread. All Rx work lives in one CompositeDisposable that onUnregister clears.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AssignmentsUpdateReceiver extends BroadcastReceiver {
    private final AssignmentExecutionRepository assignmentExecutionRepository;
    private final TaskSuitePoolsManager taskSuitePoolsManager;
    private final UpdateProjectQuotaCallback updateProjectQuotaCallback;
    private final UpdateTaskSuiteAssignmentCallback updateTaskSuiteAssignmentCallback;
    /**
     * Holds every repository lookup and quota fetch started in onReceive, so onUnregister can
     * dispose any that are still pending.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public AssignmentsUpdateReceiver(
            AssignmentExecutionRepository assignmentExecutionRepository,
            TaskSuitePoolsManager taskSuitePoolsManager,
            UpdateProjectQuotaCallback updateProjectQuotaCallback,
            UpdateTaskSuiteAssignmentCallback updateTaskSuiteAssignmentCallback) {
        this.assignmentExecutionRepository = assignmentExecutionRepository;
        this.taskSuitePoolsManager = taskSuitePoolsManager;
        this.updateProjectQuotaCallback = updateProjectQuotaCallback;
        this.updateTaskSuiteAssignmentCallback = updateTaskSuiteAssignmentCallback;
    }

    /**
     * Gives one callback per lookup: the found execution on success, or null when the query
     * completes empty. Errors go to the empty error consumer, so a failed lookup produces no
     * callback at all.
     */
    private void callTaskSuiteUpdate(final String taskSuiteId) {
        subscriptions.add(assignmentExecutionRepository.findLastByTaskSuiteId(taskSuiteId)
                .doOnComplete(() ->
                        updateTaskSuiteAssignmentCallback.update(taskSuiteId, null))
                .doOnSuccess(
                        e -> updateTaskSuiteAssignmentCallback.update(taskSuiteId, e)
                )
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the extra is missing this yields null, and the whole broadcast is ignored.
        List<AssignmentUpdateInfo> assignmentUpdateInfoList =
                intent.getParcelableArrayListExtra("assignment_update_info_list");
        if (assignmentUpdateInfoList != null) {
            // A set, so several entries for one project without a quota trigger a single fetch;
            // for example, three such entries for project 7 give one fetchProjectQuotaRx(7).
            Set<Long> projectIdsQuotaMissed = new HashSet<>();

            for (AssignmentUpdateInfo assignmentUpdateInfo : assignmentUpdateInfoList) {
                long updatedProjectId = assignmentUpdateInfo.getUpdatedProjectId();
                if (assignmentUpdateInfo.hasUpdatedProjectQuota()) {
                    updateProjectQuotaCallback.update(updatedProjectId,
                            assignmentUpdateInfo.getUpdatedProjectQuota());
                } else {
                    projectIdsQuotaMissed.add(updatedProjectId);
                }
                callTaskSuiteUpdate(assignmentUpdateInfo.getTaskSuiteId());
            }

            // Runs after the loop, once duplicates have collapsed. A failed fetch gives that
            // project no callback, and an empty result is passed on as null.
            for (long projectId : projectIdsQuotaMissed) {
                subscriptions.add(
                        taskSuitePoolsManager.fetchProjectQuotaRx(projectId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        projectQuota ->
                                                updateProjectQuotaCallback.update(projectId, projectQuota.orElse(null)),
                                        Functions.emptyConsumer())
                );
            }
        }
    }

    public void onUnregister() {
        subscriptions.clear();
    }
}
