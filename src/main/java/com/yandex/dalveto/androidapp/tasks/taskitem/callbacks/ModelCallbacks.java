package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.b.aa;

/**
 * Model side of the task item callbacks, keyed by pool id except for createAssignment.
 */
public interface ModelCallbacks {
    /**
     * poolFetchResultSourceId is null for reserve.
     */
    aa<AssignmentData> createAssignment(final TaskSuitePool taskSuitePool,
                                        String poolFetchResultSource, String poolFetchResultSourceId);

    aa<Optional<Integer>> fetchProjectQuota(long poolId);

    aa<AssignmentsCount> loadAssignmentsCount(long poolId);
}
