/*
 * Feedback menu entry, offered only for read-only assignments, that opens the project rating flow.
 * Selection wraps the router's attach call in a Completable. It attaches the rating for the
 * current pool with call place DONE_TASK and completes on either listener callback. The rating is
 * detached by its returned id when the stream completes or is disposed. autoDispose ties the
 * subscription to the plugin's scope.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.feedback

import com.uber.autodispose.autoDispose
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import io.reactivex.Completable

class RateProjectMenuPlugin(
    private val router: AssignmentRouter,
    private val assignmentVariables: AssignmentVariables,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : MenuPlugin(
    menuGroup = R.id.menu_group_feedback,
    contentItemId = R.id.menu_item_rate_project,
    titleRes = R.string.task__show_rating_popup__hint
) {
    override fun isApplicable() = assignmentVariables.isReadOnly

    override fun onMenuItemSelected() {
        waitForProjectRate()
            .autoDispose(this)
            .subscribe()
    }

    override fun isWaitForServicesSync() = true

    private fun waitForProjectRate(): Completable = Completable.create { emitter ->
        val pool = assignmentVariables.pool
        // The returned id is the handle the cancellation later needs to detach this rating.
        val id = router.attachProjectRate(
            ProjectRateInteractor.Input(
                false,
                pool.isMapTask(taskDerivedDataResolver),
                pool.projectId,
                pool.poolId,
                CallPlace.DONE_TASK
            ),
            object : ProjectRateInteractor.Listener {
                // A listener error completes the stream instead of failing it, so the error does
                // not reach subscribe(), which has no error handler.
                override fun onError(error: Throwable) {
                    emitter.onComplete()
                }

                override fun onSuccess(success: Boolean) {
                    emitter.onComplete()
                }
            })

        emitter.setCancellable {
            router.detachProjectRate(id)
        }
    }
}
