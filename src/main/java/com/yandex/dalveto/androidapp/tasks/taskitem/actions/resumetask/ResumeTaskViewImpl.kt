/*
 * Launches the next screen for a task the user resumes. It either opens a created assignment's URI
 * through the web router, or builds a start intent for one of two task activities and starts it.
 * After either launch it runs the optional callback, which defaults to a no-op, so the caller can
 * react once the next activity has been requested.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask

import android.content.Context
import android.net.Uri
import collections.CollectionSizes
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionContext
import web.WebRouter

class ResumeTaskViewImpl @JvmOverloads constructor(
        private val context: Context,
        private val syncExperimentsInteractor: SyncExperimentsInteractor,
        private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
        private val webRouter: WebRouter,
        private val onNextActivityStartedCallback: Runnable = Runnable {}
) : ResumeTaskView {

    override fun showCreatedAssignmentInWeb(uri: Uri) {
        webRouter.open(context, uri)

        onNextActivityStartedCallback.run()
    }

    override fun startTaskActivity(assignmentPool: TaskSuitePool, assignment: AssignmentExecution) {
        // The experiment flag picks the execution screen. When it is set, the v2 activity gets a
        // full execution context built from the pool and assignment through the derived-data
        // resolver. Otherwise the v1 activity gets only light info: the pool, the assignment id
        // and empty collection sizes.
        val startIntent = if (syncExperimentsInteractor.useStepableAssignment) {
            com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity.getStartIntent(context, TaskExecutionContext(Task.taskOf(commonTaskDerivedDataResolver, assignmentPool, assignment)))
        } else {
            com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity.getStartIntent(
                    context, TaskLightInfo.from(assignmentPool, assignment.id, CollectionSizes.empty())
            )
        }

        context.startActivity(startIntent)

        // The callback runs only after startActivity returns, so a caller that closes the current
        // screen here does so after the launch was requested.
        onNextActivityStartedCallback.run()
    }
}
