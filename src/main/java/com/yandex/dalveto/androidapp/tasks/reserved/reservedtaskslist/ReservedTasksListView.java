/*
 * Declares what the reserved-tasks presenter needs from its screen beyond the shared task list
 * view, including replacing the shown items and creating a resume-task view.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView;

import java.util.List;

interface ReservedTasksListView extends TasksListView {

    void refillContent(List<AdapterItem> data);

    boolean getConnection();

    ResumeTaskView createResumeTaskView();
}
