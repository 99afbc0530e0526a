/*
 * Turns a created assignment into launched screens. For in-app work, an experiment flag picks the
 * v2 TaskActivity, built from a TaskExecutionContext, or the v1 TaskActivity, built from
 * TaskLightInfo; the chosen screen is then started. Training pools that have instructions also get
 * the instructions screen, started right after. For partner pages the URI goes to WebRouter. Both
 * paths finish by running the optional callback, which does nothing by default.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionContext
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity
import com.yandex.dalveto.androidapp.utils.task.InstructionSource
import web.WebRouter

internal class TakeTaskViewImpl @JvmOverloads constructor(private val context: Context,
                                private val syncExperimentsInteractor: SyncExperimentsInteractor,
                                private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
                                private val webRouter: WebRouter,
                                private val onNextActivityStartedCallback: Runnable = Runnable { })
    : TakeTaskView {

    override fun showCreatedAssignment(assignmentData: AssignmentData, finishedTasks: List<Task>) {
        val pool = assignmentData.taskSuitePool
        val assignment = assignmentData.assignment
        // Both branches carry finishedTasks, so the task screen knows which tasks were already
        // executed.
        val intent: Intent = if (syncExperimentsInteractor.useStepableAssignment) {
            TaskActivity.getStartIntent(
                    context,
                    TaskExecutionContext(
                            pendingTask = Task.taskOf(commonTaskDerivedDataResolver, pool, assignment),
                            executedTasks = finishedTasks
                    )
            )
        } else {
            TaskLightInfo.from(pool, assignment.id, finishedTasks).let { task ->
                com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity.getStartIntent(context, task)
            }
        }
        context.startActivity(intent)
        // Training status is resolved through the same resolver used to build the v2 task.
        val isTraining = pool.trainingDetails(commonTaskDerivedDataResolver).isTraining
        val hasInstructions = pool.lightweightTec.hasInstructions
        // Both conditions must hold. A training pool without instructions, or a non-training pool
        // with them, opens only the task screen.
        val needShowInstructions = isTraining && hasInstructions
        if (needShowInstructions) {
            // Started after the task activity, so the instructions open over it, with the
            // assignment id and the training-entrance source.
            context.startActivity(
                    InstructionsActivity.getStartIntent(
                            context,
                            pool.projectId,
                            pool.poolId,
                            assignment.id,
                            InstructionSource.TRAINING_ENTRANCE,
                            true
                    )
            )
        }

        // Runs after all activities for this call have been started.
        onNextActivityStartedCallback.run()
    }

    override fun showCreatedAssignmentInWeb(partnerUrl: Uri) {
        webRouter.openUri(context, partnerUrl)

        // Runs after the web page is opened, the same as on the in-app path.
        onNextActivityStartedCallback.run()
    }

}
