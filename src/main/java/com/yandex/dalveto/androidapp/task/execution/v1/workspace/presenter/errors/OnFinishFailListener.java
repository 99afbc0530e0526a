/*
 * Failure listener for finishing an assignment: it keeps all of OnSkipFailListener's behaviour and
 * changes only the error passed for unknown failures, UNKNOWN_AT_FINISH.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

public class OnFinishFailListener extends OnSkipFailListener {
    public OnFinishFailListener(TaskWorkspaceView view,
                                TaskWorkspacePresenter presenter,
                                Runnable taskEndedHandler) {
        // view, presenter and taskEndedHandler are passed to the parent unchanged.
        super(view, presenter, taskEndedHandler, TaskWorkspaceError.UNKNOWN_AT_FINISH);
    }
}
