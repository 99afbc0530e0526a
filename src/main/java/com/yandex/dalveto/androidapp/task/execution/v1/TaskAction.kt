/*
 * Represents actions from the task completion screens as objects that each know which presenter
 * callback to call, so they can be kept and replayed later against whichever presenter is
 * attached.
 */
package com.yandex.dalveto.androidapp.task.execution.v1

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView

internal sealed interface TaskAction {
    fun dispatchTo(presenter: TaskWorkspaceView.Presenter)

    object GoToTaskList : TaskAction {
        override fun dispatchTo(presenter: TaskWorkspaceView.Presenter) {
            presenter.onGoToTaskListClicked()
        }
    }

    data class OnAccept(
        val data: AssignmentData
    ) : TaskAction {
        override fun dispatchTo(presenter: TaskWorkspaceView.Presenter) {
            presenter.onRegularTaskSuggestionAccepted(data)
        }
    }
}
