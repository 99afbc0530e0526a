/*
 * Builds and tears down the child RIB routers of the task-execution screen: the workspace, the
 * next-assignment request, the map-task suggestion and its request, project rating and project
 * complaints. It also starts other activities for the task preview and the available-map-tasks
 * screen. Each attach method gets a router from its builder, stores it in the RoutersHolder and
 * attaches it as a child. Each detach method removes the router from the holder by class and
 * detaches it; if no router of that class is held, the detach does nothing. The workspace also has
 * its view placed in the view's workspace layout, and detaching it destroys that web view.
 * willDetach tears down the workspace when this router itself detaches.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import android.content.Intent
import com.uber.rib.core.ViewRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ComplainAboutProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsRouter
import com.yandex.dalveto.androidapp.task.execution.v2.next.OpenTaskPreviewStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.NextAssignmentRequestBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.NextAssignmentRequestInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.NextAssignmentRequestRouter
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.RequestNextAssignmentStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionRouter
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.OpenAvailableMapTasksStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.SuggestMapTaskStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.MapTaskSuggestionRequestBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.MapTaskSuggestionRequestInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.MapTaskSuggestionRequestRouter
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.RequestMapTaskSuggestionStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateRouter
import com.yandex.dalveto.androidapp.task.execution.v2.rate.RateProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.LaunchAssignmentStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceWebView
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity
import com.yandex.dalveto.androidapp.utils.AnimationUtils

/**
 * Implements the Router interface of each step builder, so workflow steps can attach and detach
 * children and open screens through this one router.
 */
class TaskExecutionRouter(
    view: TaskExecutionView,
    interactor: TaskExecutionInteractor,
    component: TaskExecutionBuilder.Component,
    private val activity : TaskActivity,
    private val workspaceBuilder: WorkspaceBuilder,
    private val nextAssignmentRequestBuilder: NextAssignmentRequestBuilder,
    private val mapTaskSuggestionRequestBuilder: MapTaskSuggestionRequestBuilder,
    private val mapTaskSuggestionBuilder: MapTaskSuggestionBuilder,
    private val projectRateBuilder: ProjectRateBuilder,
    private val projectComplaintsBuilder: ProjectComplaintsBuilder
) : ViewRouter<TaskExecutionView, TaskExecutionInteractor>(view, interactor, component),
    LaunchAssignmentStepBuilder.Router,
    RequestNextAssignmentStepBuilder.Router,
    RequestMapTaskSuggestionStepBuilder.Router,
    SuggestMapTaskStepBuilder.Router,
    RateProjectStepBuilder.Router,
    ComplainAboutProjectStepBuilder.Router,
    OpenTaskPreviewStepBuilder.Router,
    OpenAvailableMapTasksStepBuilder.Router {

    /**
     * Tracks the attached children so the detach methods can find them later by router class
     * instead of keeping a field per child.
     */
    private val holder = RoutersHolder()

    override fun attachMapTaskSuggestion(
        input: MapTaskSuggestionInteractor.Input,
        listener: MapTaskSuggestionInteractor.Listener
    ) {
        val mapTaskSuggestionRouter = mapTaskSuggestionBuilder.build(input, listener)
        // The router is stored before it is attached, so detachMapTaskSuggestion can look it up by
        // its class later.
        holder.addRouter(mapTaskSuggestionRouter)
        attachChild(mapTaskSuggestionRouter)
    }

    override fun attachMapTaskSuggestionRequest(
        idleTimeMillis: Long,
        listener: MapTaskSuggestionRequestInteractor.Listener
    ) {
        val mapTaskSuggestionRequestRouter = mapTaskSuggestionRequestBuilder.build(idleTimeMillis, listener)
        holder.addRouter(mapTaskSuggestionRequestRouter)
        attachChild(mapTaskSuggestionRequestRouter)
    }

    override fun attachNextAssignmentRequest(
        idleTimeMillis: Long,
        listener: NextAssignmentRequestInteractor.Listener
    ) {
        val nextAssignmentRequestRouter = nextAssignmentRequestBuilder.build(idleTimeMillis, listener)
        holder.addRouter(nextAssignmentRequestRouter)
        attachChild(nextAssignmentRequestRouter)
    }

    override fun attachProjectComplaints(
        input: ProjectComplaintsInteractor.Input,
        listener: ProjectComplaintsInteractor.Listener
    ) {
        val projectComplaintsRouter = projectComplaintsBuilder.build(input, listener)
        holder.addRouter(projectComplaintsRouter)
        attachChild(projectComplaintsRouter)
    }

    override fun attachProjectRate(
        input: ProjectRateInteractor.Input,
        listener: ProjectRateInteractor.Listener
    ) {
        val projectRateRouter = projectRateBuilder.build(input, listener)
        holder.addRouter(projectRateRouter)
        attachChild(projectRateRouter)
    }

    override fun attachWorkspace(task: Task) {
        val workspaceInput = WorkspaceInteractor.Input(task)
        // The workspace builder gets the layout it will live in as its parent, and the Task
        // wrapped in WorkspaceInteractor.Input.
        val workspaceRouter = workspaceBuilder.build(view.workspaceLayout, workspaceInput)
        holder.addRouter(workspaceRouter)
        attachChild(workspaceRouter)
        // Index 0 puts the workspace view first among the layout's children, so any sibling added
        // to workspaceLayout is drawn over it.
        view.workspaceLayout.addView(workspaceRouter.view, 0)
    }

    override fun detachMapTaskSuggestion() {
        // The elvis return makes detaching twice, or before any attach, a no-op.
        val router = holder.removeRouter(MapTaskSuggestionRouter::class.java) ?: return
        detachChild(router)
    }

    override fun detachMapTaskSuggestionRequest() {
        val router = holder.removeRouter(MapTaskSuggestionRequestRouter::class.java) ?: return
        detachChild(router)
    }

    override fun detachNextAssignmentRequest() {
        val router = holder.removeRouter(NextAssignmentRequestRouter::class.java) ?: return
        detachChild(router)
    }

    override fun detachProjectComplaints() {
        val router = holder.removeRouter(ProjectComplaintsRouter::class.java) ?: return
        detachChild(router)
    }

    override fun detachProjectRate() {
        val router = holder.removeRouter(ProjectRateRouter::class.java) ?: return
        detachChild(router)
    }

    override fun detachWorkspace() {
        // If no workspace is held, the method returns before touching the view, so willDetach may
        // call it whether or not a workspace was ever attached.
        val workspaceRouter = holder.removeRouter(WorkspaceRouter::class.java) ?: return
        detachChild(workspaceRouter)
        // The view is removed from the layout after the router is detached, then cast to
        // WorkspaceWebView and destroyed, so the view cannot be reused after this call.
        view.workspaceLayout.removeView(workspaceRouter.view)
        (workspaceRouter.view as WorkspaceWebView).destroy()
    }

    fun goBack() {
        // Goes through the activity's back press, so the same handling runs as for the system back
        // button.
        activity.onBackPressed()
    }

    override fun handleBackPress(): Boolean {
        // Elvis binds tighter than ||, so this reads as base result || (workspace result ?:
        // false). The base router answers first, the workspace router is asked only when the base
        // returns false, and with no workspace held the result is false.
        return super.handleBackPress() ||
            holder.getRouter(WorkspaceRouter::class.java)?.handleBackPress() ?: false

    }

    override fun openAvailableMapTasks() {
        // The extra tells RootActivity which content to show, here the available map tasks.
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK clears the current task's
        // activities, this one included, so RootActivity starts as the only one.
        val intent = Intent(activity, RootActivity::class.java)
            .putExtra("content_id", R.id.tasks_available_map)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    override fun openPreview(pendingTask: Task, executedTasks: List<Task>) {
        // The preview is opened as a SUGGEST preview of the pending task, carrying its project,
        // pool, suite data and assignment id plus the tasks already done, from executedTasks.
        val inputData = TaskPreviewActivity
            .inputBuilder()
            .previewType(PreviewType.SUGGEST)
            .projectId(pendingTask.projectId)
            .poolId(pendingTask.poolId)
            .taskSuiteData(pendingTask.taskSuiteId, pendingTask.taskSuiteTitle, pendingTask.taskSuiteDescription)
            .assignmentId(pendingTask.assignmentId)
            .executedTasks(executedTasks)
            .build()

        val intent = TaskPreviewActivity.getStartIntent(activity, inputData)
        activity.startActivity(intent)
        AnimationUtils.setSlideRightAnimation(activity)
    }

    override fun willDetach() {
        // Only the workspace is torn down explicitly here; the other children are not detached by
        // this method.
        super.willDetach()
        detachWorkspace()
    }
}
