/*
 * Contract for the reserved list model. On top of the common task list model, it streams ready
 * lists of adapter items and creates the model used when resuming a task.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;

import io.reactivex.Observable;

import java.util.List;

public interface ReservedTasksListModel extends TasksListModel {

    Observable<List<AdapterItem>> getListUpdates();

    ResumeTaskModel createResumeTaskModel();
}
