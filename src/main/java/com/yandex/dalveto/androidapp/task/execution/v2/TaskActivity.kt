/*
 * Hosts task execution: builds the task DI component and RIB router, then runs a chain of
 * workflows against the task interactor. Each workflow's Single yields an optional
 * TaskExecutionContext; a present value picks the next workflow from WorkflowManager and launches
 * it, an empty one finishes the activity, and an error is reported before finishing. The latest
 * launched workflow goes into the saved state so onCreate can resume it instead of reading the
 * start intent. createRouter must have run before launchWorkflow, since it assigns the lateinit
 * collaborators.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.autodispose.AutoDispose
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import com.uber.rib.core.RibActivity
import com.uber.rib.core.ViewRouter
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.errors.ErrorHandlingHost
import com.yandex.dalveto.androidapp.task.execution.v2.di.DaggerTaskRootComponent
import com.yandex.dalveto.androidapp.task.execution.v2.di.TaskRootComponent
import com.yandex.dalveto.androidapp.task.execution.v2.di.TaskRootDependencies
import com.yandex.dalveto.androidapp.task.execution.v2.workflows.BaseTaskExecutionWorkflow
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import ya.DependencyLocator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class TaskActivity : RibActivity(), ErrorHandlingHost {

    companion object {
        /**
         * Bundle key for the last launched workflow; KEY_EXECUTION_CTX is the intent extra that
         * getStartIntent writes and createWorkflow reads.
         */
        private const val KEY_WORKFLOW = "workflow"
        private const val KEY_EXECUTION_CTX = "execution_context"

        fun getStartIntent(
            androidContext: Context,
            executionContext: TaskExecutionContext
        ): Intent {
            return Intent(
                androidContext,
                TaskActivity::class.java
            ).putExtra(KEY_EXECUTION_CTX, executionContext)
        }
    }

    private lateinit var taskExecutionInteractor: TaskExecutionInteractor
    private lateinit var configurationStream: ConfigurationStream

    private lateinit var workflowManager: WorkflowManager<BaseTaskExecutionWorkflow>

    // caching previous workflow to restore on process restart
    private var launchedWorkflow: BaseTaskExecutionWorkflow? = null
    /**
     * Starts disposed so onDestroy can call dispose even if no workflow was ever subscribed.
     */
    private var launchedWorkflowDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setupOrientation(this, resources.configuration)

        // A saved workflow wins over the intent; if the bundle is null or holds no workflow, a new
        // one is built from the start intent's context.
        launchWorkflow(restoreWorkflow(savedInstanceState) ?: createWorkflow())
    }

    private fun buildTaskComponent(): TaskRootComponent {
        return DaggerTaskRootComponent.builder()
            .activity(this)
            .dependencies(DependencyLocator.findDependencies(this, TaskRootDependencies::class.java)!!)
            .build()
    }

    override fun createRouter(parentViewGroup: ViewGroup): ViewRouter<*, *> {
        val taskComponent = buildTaskComponent()

        workflowManager = taskComponent.workflowManager
        configurationStream = taskComponent.configurationStream

        val router = TaskExecutionBuilder(taskComponent).build(parentViewGroup)

        // The cast assumes the built router's interactor is a TaskExecutionInteractor; otherwise
        // it throws ClassCastException.
        taskExecutionInteractor = router.interactor as TaskExecutionInteractor

        return router
    }

    private fun createWorkflow(): BaseTaskExecutionWorkflow {
        // checkNotNull throws IllegalStateException when the activity was started without the
        // extra that getStartIntent adds.
        val executionContext: TaskExecutionContext = checkNotNull(
            intent.getParcelableExtra<TaskExecutionContext>(KEY_EXECUTION_CTX)
        )
        return workflowManager.getWorkflow(executionContext)
    }

    private fun restoreWorkflow(savedInstanceState: Bundle?): BaseTaskExecutionWorkflow? {
        return savedInstanceState?.getParcelable(KEY_WORKFLOW)
    }

    private fun launchWorkflow(workflow: BaseTaskExecutionWorkflow): Unit {
        // AutoDispose ties the subscription to this activity's lifecycle scope, and onDestroy also
        // disposes it explicitly.
        workflow.createSingle(taskExecutionInteractor)
            .flatMapMaybe {
                // When it.isPresent is false the Maybe is empty, onComplete runs, and the activity
                // finishes.
                if (it.isPresent) {
                    Maybe.just(it.get())
                } else {
                    Maybe.empty()
                }
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(object : MaybeObserver<TaskExecutionContext> {
                override fun onSuccess(executionCTX: TaskExecutionContext) {
                    // replacing workfow implementation and continue execution recursively

                    // the clean copy keeps only the pending task and the executed tasks
                    val cleanContextCopy = TaskExecutionContext(
                        pendingTask = executionCTX.pendingTask,
                        executedTasks = executionCTX.executedTasks
                    )
                    // Each success starts a new launch, whose onSubscribe replaces
                    // launchedWorkflow and the stored disposable, so the chain goes on until a
                    // workflow yields an absent result or fails.
                    val nextWorkflow = workflowManager.getWorkflow(cleanContextCopy)
                    launchWorkflow(nextWorkflow)
                }

                override fun onSubscribe(disposable: Disposable) {
                    // caching workflow to restore after process kill
                    launchedWorkflow = workflow
                    launchedWorkflowDisposable = disposable
                }

                override fun onComplete() {
                    finish()
                }

                // Any error ends the chain: it is wrapped with the task-workflow code and
                // category, reported, and the activity closes.
                override fun onError(throwable: Throwable) {
                    ErrorReporter.report(
                        ErrorEvent(
                            SandboxErrorCode.TASK_WORKFLOW_ERROR,
                            ErrorCategory.TASK_WORKFLOW_ERROR,
                            throwable
                        )
                    )
                    finish()
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the workflow currently running, which after a chain of successes is the latest
        // one, not the one the intent started.
        outState.putParcelable(KEY_WORKFLOW, launchedWorkflow)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityUtils.setupOrientation(this, newConfig)
        // Reapplies the orientation setup, then hands the new configuration to the task
        // component's ConfigurationStream.
        configurationStream.accept(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        launchedWorkflowDisposable.dispose()
    }
}
