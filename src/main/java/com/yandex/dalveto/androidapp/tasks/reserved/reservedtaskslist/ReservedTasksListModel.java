package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;

import io.reactivex.Observable;

/**
 * Model for the reserved tasks list: the stream of list updates, plus a factory for the model used
 * to resume a task.
 */
public interface ReservedTasksListModel extends TasksListModel {

    Observable getListUpdates();

    ResumeTaskModel createResumeTaskModel();
}
