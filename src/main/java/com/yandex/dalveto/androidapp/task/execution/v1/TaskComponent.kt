/*
 * Declares the task screen's dependency graph. It provides the dependencies needed by the incomes,
 * suggestion and training completion flows, and it injects the task activity and the workspace
 * presenter, model and initializer.
 */
package com.yandex.dalveto.androidapp.task.execution.v1

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.IncomesTaskCompletionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.SuggestionTaskCompletionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.TrainingTaskCompletionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.WorkspaceInitializer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter

interface TaskComponent : IncomesTaskCompletionDependencies,
    SuggestionTaskCompletionDependencies,
    TrainingTaskCompletionDependencies {

    fun inject(activity: TaskActivity)
    fun inject(presenter: TaskWorkspacePresenter)
    fun inject(model: TaskWorkspaceModelImpl)
    fun inject(initializer: WorkspaceInitializer)

    /**
     * The builder receives the TaskCallbackCollection from outside the graph, so the bindings in
     * TaskModule share that ViewModel instance.
     */
    interface Builder {
        fun callbackCollection(callbackCollection: TaskCallbackCollection): Builder

        fun build(): TaskComponent
    }
}
