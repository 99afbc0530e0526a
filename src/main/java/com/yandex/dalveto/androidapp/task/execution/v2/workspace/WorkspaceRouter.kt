/*
 * Routes the workspace screen: it attaches and detaches the assignment and requester-complaints
 * children and adds or removes the workspace menu on the task toolbar. Child routers are stored in
 * a RoutersHolder keyed by class, so detach calls find the child by type and do nothing when it is
 * absent. Back presses go to the assignment child first. The menu is detached automatically in
 * willDetach.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import com.uber.rib.core.ViewRouter
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.RoutersHolder
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsRouter
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentRouter

class WorkspaceRouter(
    view: WorkspaceWebView,
    interactor: WorkspaceInteractor,
    component: WorkspaceBuilder.Component,
    private val taskView: TaskExecutionView,
    private val workspaceMenu: MenuPluginPoint,
    private val assignmentBuilder: AssignmentBuilder,
    private val requesterComplaintsBuilder: RequesterComplaintsBuilder
) : ViewRouter<WorkspaceWebView, WorkspaceInteractor>(view, interactor, component) {

    /**
     * Keeps attached child routers so that back handling and the detach methods can look them up
     * by class.
     */
    private val holder = RoutersHolder()

    override fun handleBackPress(): Boolean {
        // The parent's handling runs only when no AssignmentRouter is held; otherwise the child's
        // result is returned as is.
        return holder.getRouter(AssignmentRouter::class.java)?.handleBackPress() ?: super.handleBackPress()
    }

    override fun willDetach() {
        super.willDetach()
        // Removes the menu provider so it is not left on the toolbar after this router goes away.
        detachMenu()
    }

    fun attachAssignment(task: Task) {
        val builder = assignmentBuilder.build(AssignmentInteractor.Input(task))

        holder.addRouter(builder)

        attachChild(builder)
    }

    /**
     * The provider is added before the attach event is dispatched, and detachMenu runs these steps
     * in reverse order.
     */
    fun attachMenu() {
        taskView.toolbar.addMenuProvider(workspaceMenu)
        workspaceMenu.dispatchAttach()
    }

    fun attachRequesterComplaints(
        requesterId: Long,
        assignmentId: String
    ) {
        // requesterId is passed into the input's poolId field.
        val builder =
            requesterComplaintsBuilder.build(
                RequesterComplaintsInteractor.Input(
                    poolId = requesterId,
                    assignmentId = assignmentId
                ),
            )

        holder.addRouter(builder)

        attachChild(builder)
    }

    fun detachAssignment() {
        // removeRouter returns null when no assignment is attached, so a repeated call detaches
        // nothing.
        holder.removeRouter(AssignmentRouter::class.java)?.let(::detachChild)
    }

    fun detachMenu() {
        workspaceMenu.dispatchDetach()
        taskView.toolbar.removeMenuProvider(workspaceMenu)
    }

    fun detachRequesterComplaints() {
        holder.removeRouter(RequesterComplaintsRouter::class.java)?.let(::detachChild)
    }
}
