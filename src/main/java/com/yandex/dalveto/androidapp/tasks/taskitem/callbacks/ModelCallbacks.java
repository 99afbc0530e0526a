/*
 * Model-side operations the task-item callbacks need, each returned as a Single: creating an
 * assignment for a pool, fetching a project quota, and loading assignment counts.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Single;

public interface ModelCallbacks {
    /**
     * CommonTaskItemCallbacks passes a null poolFetchResultSourceId for reserve and a set one for
     * take.
     */
    Single<AssignmentData> createAssignment(final TaskSuitePool taskSuitePool,
                                        String poolFetchResultSource, String poolFetchResultSourceId);

    Single<Optional<Integer>> fetchProjectQuota(long poolId);

    Single<AssignmentsCount> loadAssignmentsCount(long poolId);
}
