/*
 * Handles finish failures exactly as skip failures, differing only in passing UNKNOWN_AT_FINISH in
 * place of the skip listener's unknown-error code.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.task.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;

public class OnFinishFailListener extends OnSkipFailListener {

    public OnFinishFailListener(
            TaskWorkspaceView view,
            TaskWorkspacePresenter presenter,
            Runnable afterConflictStateResolved) {
        super(view, presenter, afterConflictStateResolved, TaskWorkspaceError.UNKNOWN_AT_FINISH);
    }
}
