/*
 * Implements ModelCallbacks by passing each call unchanged to a TaskSuitePoolsManager and
 * returning its Single as is. No threading, lifecycle binding or error handling happens here;
 * CommonTaskItemCallbacks adds those around each call.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Single;

public class CommonModelCallbacks implements ModelCallbacks {
    private final TaskSuitePoolsManager mTaskSuitePoolsManager;

    public CommonModelCallbacks(TaskSuitePoolsManager taskSuitePoolsManager) {
        mTaskSuitePoolsManager = taskSuitePoolsManager;
    }


    /**
     * sourceId is null for reserve actions and set for take actions, as CommonTaskItemCallbacks
     * passes them.
     */
    @Override
    public Single<AssignmentData> createAssignment(final TaskSuitePool taskSuitePool, String source, String sourceId) {
        return mTaskSuitePoolsManager.createAssignment(taskSuitePool, source, sourceId);
    }


    @Override
    public Single<Optional<Integer>> fetchProjectQuota(long poolId) {
        return mTaskSuitePoolsManager.fetchProjectQuotaRx(poolId);
    }

    @Override
    public Single<AssignmentsCount> loadAssignmentsCount(long poolId) {
        return mTaskSuitePoolsManager.loadAssignmentsCount(poolId);
    }

}
