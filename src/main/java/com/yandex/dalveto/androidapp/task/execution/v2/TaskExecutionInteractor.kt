/*
 * Keeps the task-execution screen in step with shared streams and turns workflow actions into
 * steps. On activation it subscribes to presenter back clicks, debounced activity-indicator states
 * and current tasks. AutoDispose ties each subscription to this interactor's lifecycle. Back
 * presses are swallowed while the indicator is visible. Each action method fetches its builder
 * from the injected map by class, then either builds that builder's step or falls back to a step
 * from this interactor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ComplainAboutProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.OpenTaskPreviewStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.RequestNextAssignmentStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.OpenAvailableMapTasksStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.SuggestMapTaskStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.RequestMapTaskSuggestionStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.RateProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.LaunchAssignmentStepBuilder
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskExecutionInteractor(
    private val presenter: TaskExecutionPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val currentTaskStream: CurrentTaskStream,
    private val stepBuilders: Map<Class<out StepBuilder>, Provider<StepBuilder>>,
) : Interactor<TaskExecutionPresenter, TaskExecutionRouter>(), TaskExecutionActionableItem {
    /**
     * The reified type lets callers name the builder type without passing its Class object.
     */
    private inline fun <reified T : StepBuilder> getStepBuilder() = getStepBuilder(T::class.java)

    private fun <T : StepBuilder> getStepBuilder(clazz: Class<T>): T {
        // getValue throws when no provider is bound for the class, cast throws if the provider
        // returns another type, and checkNotNull rejects a null instance.
        return checkNotNull(clazz.cast(stepBuilders.getValue(clazz).get()))
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        subscribeBackClicks()
        subscribeActivityIndicatorUpdates()
        subscribeCurrentPoolUpdates()
    }

    override fun handleBackPress(): Boolean {
        // The default handling runs only when the indicator is invisible; its result then decides
        // whether the press is consumed.
        return if (activityIndicatorStateStream.getState().isInvisible) {
            super.handleBackPress()
        } else {
            true // consume back presses while the activity indicator is shown
        }
    }

    private fun subscribeActivityIndicatorUpdates() {
        // Updates are switched to the main thread because the presenter changes views.
        activityIndicatorStateStream.stateUpdatesDebouncing()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<ActivityIndicatorStateStream.State>(this))
            .subscribe { state ->
                presenter.setProgressVisibility(isVisible = state.isVisible)
                // The menu is invalidated on every state as well, so it is redrawn together with
                // the progress change.
                presenter.invalidateMenu()
            }
    }

    private fun subscribeBackClicks() {
        // Only BackClicked events get through; each one makes the router go back.
        presenter.uiEvents()
            .ofType(TaskExecutionPresenter.UiEvent.BackClicked::class.java)
            .`as`(AutoDispose.autoDisposable<TaskExecutionPresenter.UiEvent.BackClicked>(this))
            .subscribe({ router.goBack() })
    }

    private fun subscribeCurrentPoolUpdates() {
        // The workspace is rebuilt only when the pool id or the read-only flag differs from the
        // previous task. For example, a new task in the same pool with the same flag is dropped,
        // while the same pool with the flag flipped rebuilds. The first task always passes.
        currentTaskStream.tasks()
            .distinctUntilChanged { previous: Task, current: Task ->
                previous.poolId == current.poolId && previous.isReadOnly == current.isReadOnly
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Task>(this))
            .subscribe { task ->
                router.detachWorkspace()
                // The old workspace is detached before attaching the new one, so the two are not
                // attached together.
                router.attachWorkspace(task)
            }
    }

    /**
     * Every action method follows this shape: when the builder's isForInput rejects the input,
     * from(this) is returned and the builder's build is not called.
     */
    override fun complainAboutProject(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<ComplainAboutProjectStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    override fun launchAssignment(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<LaunchAssignmentStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    override fun openAvailableMapTasks(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<OpenAvailableMapTasksStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    override fun openTaskPreview(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<OpenTaskPreviewStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    override fun rateProject(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<RateProjectStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    override fun requestMapTaskSuggestion(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<RequestMapTaskSuggestionStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    override fun requestNextAssignment(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<RequestNextAssignmentStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

    /**
     * Like the methods above, the builder is looked up again from its provider on each call.
     */
    override fun suggestMapTask(input: TaskExecutionContext): Step<*, *> {
        val stepBuilder = getStepBuilder<SuggestMapTaskStepBuilder>()
        return if (stepBuilder.isForInput(input)) {
            stepBuilder.build(input, this)
        } else {
            from(this)
        }
    }

}
