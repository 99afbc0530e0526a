/*
 * Adds the postpone entry to the status menu group for ordinary, non-map, non-training tasks. On
 * selection it fetches the project's remaining assignment quota. A positive quota becomes a
 * success result. Otherwise the assignments count is loaded and reported as quota exhaustion. Any
 * failure in either request is turned into an error result instead of an error signal, so the
 * single subscriber handles all three outcomes. The result is delivered on the main thread, drives
 * the activity indicator, and is disposed with this plugin's scope.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task

import com.uber.autodispose.AutoDispose
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.singleTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentPresenter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import reporting.ErrorReporter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * menu > Postpone
 */
class PostponeTaskMenuPlugin(
    private val listener: Listener,
    private val presenter: AssignmentPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentVariables: AssignmentVariables,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val taskSuitePoolsManager: TaskSuitePoolsManager
) : MenuPlugin(
    R.id.menu_group_status,
    R.id.menu_item_postpone,
    R.string.task_postpone
) {

    /**
     * The host receives one callback per click: either onPostpone, with true when the quota ran
     * out, or onError.
     */
    interface Listener {
        fun onError(throwable: Throwable)
        fun onPostpone(quotaExhausted: Boolean)
    }

    /**
     * Folding the outcomes into one sealed value keeps the stream from erroring, and it lets the
     * when block below cover every case.
     */
    private sealed interface PostponeResult {
        class Success(val count: Int) : PostponeResult
        class FailureByQuota(val count: AssignmentsCount) : PostponeResult
        class FailureByError(val exception: Throwable) : PostponeResult
    }

    override fun isWaitForServicesSync(): Boolean = true

    /**
     * The entry is hidden until the pool knows the project quota, that is, while
     * projectAssignmentsQuotaLeft is null.
     */
    override fun isApplicable(): Boolean {
        return assignmentVariables.viewSpecSettings.isShowPostpone && assignmentVariables.pool.projectAssignmentsQuotaLeft != null
                && !assignmentVariables.pool.isMapTask(taskDerivedDataResolver)
                && !assignmentVariables.pool.trainingDetails(taskDerivedDataResolver).isTraining
    }

    override fun onMenuItemSelected() {
        // The click is reported before any network request, so it is recorded even if the fetch
        // fails.
        ErrorReporter.report("postpone_task_clicked")
        taskSuitePoolsManager.fetchProjectQuotaRx(assignmentVariables.pool.projectId)
            .flatMap { optQuota ->
                if (optQuota.isPresent() && optQuota.get() > 0) {
                    Single.just(PostponeResult.Success(optQuota.get()))
                } else {
                    taskSuitePoolsManager.loadAssignmentsCount(assignmentVariables.pool.projectId).map { PostponeResult.FailureByQuota(it) }
                }
            }
            .onErrorReturn { PostponeResult.FailureByError(WorkspaceErrorCode.ON_POSTPONE_CLICKED_ERROR.wrap(it)) }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.singleTransformer())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { result ->
                when (result) {
                    is PostponeResult.Success -> {
                        // The postponed message shows the remaining quota count before the
                        // listener is told the quota is not exhausted.
                        presenter.showMessageTaskPostponed(result.count)
                        listener.onPostpone(false)
                    }
                    is PostponeResult.FailureByQuota -> {
                        // The quota-exhausted message shows the loaded assignments count, and the
                        // listener then gets true.
                        presenter.showMessageQuotaExhausted(result.count)
                        listener.onPostpone(true)
                    }
                    is PostponeResult.FailureByError -> {
                        // The user sees a generic error, and the wrapped exception is also passed
                        // to the listener.
                        presenter.showUnknownError(result.exception)
                        listener.onError(result.exception)
                    }
                }
            }
    }
}
