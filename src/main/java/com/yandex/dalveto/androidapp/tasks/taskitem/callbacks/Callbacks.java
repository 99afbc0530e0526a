/*
 * Adds to the view callbacks the three task-item actions that need model work: reserving a pool,
 * taking a task, and tapping an exhausted quota.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;

public interface Callbacks extends ViewCallbacks {
    void onReserveClick(TaskSuitePool taskSuitePool, String poolFetchResultSource);
    void onTakeTaskClick(TaskSuitePool taskSuitePool, String poolFetchResultSource, String poolFetchResultSourceId);

    void onExhaustedQuotaClick(long poolId);
}
