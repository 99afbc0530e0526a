/*
 * An abstract TasksList subtype that adds nothing of its own: it passes the context, fragment and
 * TasksView through to TasksList, and subclasses still pick the presenter type P.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksList;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.common.tasksmain.TasksView;

public abstract class DynamicStateTasksList<P extends TasksListPresenter<?>> extends TasksList<P> {
    protected DynamicStateTasksList(Context context, Fragment fragment, TasksView tasksView) {
        super(context, fragment, tasksView);
    }
}
