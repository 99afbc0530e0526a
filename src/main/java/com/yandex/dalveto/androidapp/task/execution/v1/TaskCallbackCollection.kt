/*
 * Receives task completion callbacks inside a ViewModel, so they outlive the recreation of the
 * view, and wraps each one in a TaskAction. Each action is either dispatched at once to the
 * attached presenter or queued. Queued actions are delivered only when attachPresenter is called,
 * and actions that arrive after detachPresenter wait for the next attach. Instances come per
 * ViewModelStoreOwner through getInstance.
 */
package com.yandex.dalveto.androidapp.task.execution.v1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView
import java.util.LinkedList
import java.util.Queue

class TaskCallbackCollection : ViewModel(), OnAcceptListener, OnGoToTaskListListener {
    /**
     * The queue is first in, first out, so queued actions are replayed in the order they arrived.
     */
    private val pendingActions: Queue<TaskAction> = LinkedList()
    private var presenter: TaskWorkspaceView.Presenter? = null

    // Actions arriving while no presenter is attached are queued until one is attached
    private fun onActionReceived(action: TaskAction) {
        // Copied into a local because a smart cast cannot apply to a mutable property, and so the
        // null check and the dispatch use the same value.
        val presenter = presenter
        if (presenter == null) {
            pendingActions.offer(action)
        } else {
            action.dispatchTo(presenter)
        }
    }

    fun attachPresenter(presenter: TaskWorkspaceView.Presenter) {
        this.presenter = presenter
        // Drains the queue oldest first. For example, an accept followed by a go-to-list that
        // arrive while detached are delivered to the new presenter in that order.
        var pendingAction: TaskAction? = pendingActions.poll()
        while (pendingAction != null) {
            pendingAction.dispatchTo(presenter)
            pendingAction = pendingActions.poll()
        }
    }

    override fun onAccept(data: AssignmentData) {
        onActionReceived(TaskAction.OnAccept(data))
    }

    override fun onGoToTaskList() {
        onActionReceived(TaskAction.GoToTaskList)
    }

    fun detachPresenter() {
        this.presenter = null
    }

    companion object {
        @JvmStatic
        fun getInstance(viewModelStoreOwner: ViewModelStoreOwner): TaskCallbackCollection {
            // ViewModelProvider returns the instance already stored for this owner if there is
            // one. The factory only builds the first instance.
            return ViewModelProvider(
                viewModelStoreOwner,
                newViewModelFactory()
            ).get(TaskCallbackCollection::class.java)
        }

        @JvmStatic
        fun newViewModelFactory(): ViewModelProvider.Factory {
            return InitializerViewModelFactoryBuilder().apply {
                addInitializer(TaskCallbackCollection::class) {
                    TaskCallbackCollection()
                }
            }.build()
        }
    }
}
