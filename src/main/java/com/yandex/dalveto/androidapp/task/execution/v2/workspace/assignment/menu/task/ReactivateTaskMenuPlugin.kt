package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.task

import com.uber.autodispose.autoDispose
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.completableTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentPresenter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import reporting.ErrorReporter

class ReactivateTaskMenuPlugin(
    private val listener: AssignmentInteractor.Listener,
    private val presenter: AssignmentPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentVariables: AssignmentVariables,
    private val assignmentManager: AssignmentManager,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : MenuPlugin(
    Ids.menu_group_status, Ids.menu_item_back_to_reserve, R.string.task_back_to_reserved
) {
    override fun onMenuItemSelected() {
        ErrorReporter.report(
            "reactivate_task", mapOf("source" to "task")
        )

        presenter.showConfirmationReactivate()
    }

    override fun willAttach() {
        super.willAttach()
        presenter.uiEvents()
            .ofType(AssignmentPresenter.UiEvent.ReactivateConfirmationClosed::class.java)
            .filter { it.isConfirmed }
            .autoDispose(this)
            .subscribe {
                reactivate()
            }
    }

    override fun isApplicable() = assignmentVariables.isReadOnly &&
            assignmentVariables.assignment.status == AssignmentExecution.Status.SUBMITTING

    override fun isWaitForServicesSync(): Boolean = true

    private fun reactivate() {
        assignmentManager.reactivate(assignmentVariables.assignment)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.completableTransformer())
            .autoDispose(this)
            .subscribe(
                {
                    listener.onSuccess(
                        AssignmentInteractor.Output.assignmentOutputOf(
                            taskDerivedDataResolver,
                            assignmentVariables.pool,
                            assignmentVariables.assignment,
                            AssignmentExecution.Status.ACTIVE
                        )
                    )
                }, { e ->
                    handleReactivateError(
                        WorkspaceErrorCode.ON_REACTIVATE_CLICKED_ERROR.wrap(e)
                    )
                }
            )
    }

    private fun handleReactivateError(errorEvent: ErrorEvent) {
        when (errorEvent.code) {
            ErrorCategory.CONFLICT_STATE -> {
                presenter.showMessageTaskExpired()
                listener.onError(errorEvent)
            }

            else -> {
                ErrorReporter.report(errorEvent)
                presenter.showUnknownError(errorEvent)
                listener.onError(errorEvent)
            }
        }
    }
}
