package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction;

/**
 * The list of the worker's reserved tasks, which the worker can resume.
 */
public interface ReservedTasksListPresenter extends TasksListPresenter<ReservedTasksListView> {

    ResumeTaskAction resumeTaskAction();
}
