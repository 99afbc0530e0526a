/*
 * Worker and sync data that task list presenters read from their model.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist;

public interface TasksListModel {
    boolean isWorkerHasSystemBan();

    void scheduleAssignmentsSync();

    String getUserName();

    String getOptimalMarketName();
}
