/*
 * Declares the actions a task-execution workflow can take on its root item, each taking the
 * current TaskExecutionContext and returning a workflow Step whose value and next item types are
 * left open. lifecycle is redeclared to expose InteractorEvent values.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.core.lifecycle.InteractorEvent
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import io.reactivex.Observable

interface TaskExecutionActionableItem : ActionableItem {
    fun launchAssignment(input: TaskExecutionContext): Step<*, *>
    fun complainAboutProject(input: TaskExecutionContext): Step<*, *>
    fun requestNextAssignment(input: TaskExecutionContext): Step<*, *>
    fun requestMapTaskSuggestion(input: TaskExecutionContext): Step<*, *>
    fun rateProject(input: TaskExecutionContext): Step<*, *>
    fun suggestMapTask(input: TaskExecutionContext): Step<*, *>
    fun openAvailableMapTasks(input: TaskExecutionContext): Step<*, *>
    fun openTaskPreview(input: TaskExecutionContext): Step<*, *>
    override fun lifecycle(): Observable<InteractorEvent>
}
