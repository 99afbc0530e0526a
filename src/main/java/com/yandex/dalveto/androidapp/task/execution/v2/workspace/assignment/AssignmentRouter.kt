/*
 * Manages the children and screens that hang off a running assignment. Each child is built with
 * its builder, registered in a RoutersHolder and attached to the RIB tree; children that have
 * views also get their view added to the task screen. Controls, info and the GDPR banner are
 * single children found again by class. Submit, skip, finish and project-rate flows are keyed by a
 * generated string id, which the caller must keep and pass back to detach them. Menu and services
 * are plugin points driven by dispatch calls, and launches for instructions, chat and map
 * directions also start here.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import com.uber.rib.core.Router
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates
import com.yandex.dalveto.androidapp.task.execution.v2.RoutersHolder
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.rate.ProjectRateRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish.FinishTaskBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish.FinishTaskInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish.FinishTaskRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip.SkipTaskBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip.SkipTaskInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip.SkipTaskRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit.SubmitTaskRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info.InfoBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info.InfoRouter
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity
import com.yandex.dalveto.androidapp.utils.AnimationUtils
import com.yandex.dalveto.androidapp.utils.task.InstructionSource
import com.yandex.dalveto.androidapp.utils.IdGenerator
import openmaps.MapDeeplinks

/**
 * Every builder and plugin point arrives through the constructor. taskView supplies the containers
 * that child views go into, and activity is the context used for launches.
 */
class AssignmentRouter(
    interactor: AssignmentInteractor,
    component: AssignmentBuilder.Component,
    private val taskView: TaskExecutionView,
    private val activity: TaskActivity,
    private val identifierGenerator: IdGenerator,
    private val mapDeeplinks: MapDeeplinks,
    private val assignmentMenu: MenuPluginPoint,
    private val servicesPluginPoint: ServicesPluginPoint,
    private val infoBuilder: InfoBuilder,
    private val controlsBuilder: ControlsBuilder,
    private val gdprAgreementBuilder: GdprAgreementBuilder,
    private val projectRateBuilder: ProjectRateBuilder,
    private val finishTaskBuilder: FinishTaskBuilder,
    private val skipTaskBuilder: SkipTaskBuilder,
    private val submitTaskBuilder: SubmitTaskBuilder,
) : Router<AssignmentInteractor>(interactor, component) {

    /**
     * Every detach method finds its child here, so it must hold the same router instance whose
     * view was added.
     */
    private val holder: RoutersHolder = RoutersHolder()

    fun attachControls() {
        // The controls child is built against the layout it will live in. It is registered and
        // attached before its view is inserted, so the view only appears once its router is live.
        val controlsRouter = controlsBuilder.build(taskView.controlsLayout)
        holder.addRouter(controlsRouter)
        attachChild(controlsRouter)

        taskView.controlsLayout.addView(controlsRouter.view)
    }

    fun detachControls() {
        // A null result means no controls child is registered, so a second call, or a call before
        // attachControls, does nothing; willDetach relies on this.
        val controlsRouter = holder.removeRouter(ControlsRouter::class.java)
            ?: return

        detachChild(controlsRouter)

        // The view is removed after detachChild, the reverse of the order used in attachControls.
        taskView.controlsLayout.removeView(controlsRouter.view)
    }

    fun attachInfo() {
        // The info child is built against the toolbar and its view is added to that toolbar,
        // following the same register, attach, then add-view order as the controls child.
        val infoRouter = infoBuilder.build(taskView.toolbar)
        holder.addRouter(infoRouter)
        attachChild(infoRouter)

        taskView.toolbar.addView(infoRouter.view)
    }

    fun detachInfo() {
        // Like detachControls, this returns early when no info child is registered.
        val infoRouter = holder.removeRouter(InfoRouter::class.java)
            ?: return

        detachChild(infoRouter)

        taskView.toolbar.removeView(infoRouter.view)
    }

    fun attachMenu() {
        // The provider is added to the toolbar before dispatchAttach, and detachMenu reverses this
        // by dispatching detach before removing the provider.
        taskView.toolbar.addMenuProvider(assignmentMenu)
        assignmentMenu.dispatchAttach()
    }

    fun attachServices() {
        servicesPluginPoint.dispatchAttach()
    }

    fun detachMenu() {
        assignmentMenu.dispatchDetach()
        taskView.toolbar.removeMenuProvider(assignmentMenu)
    }

    fun detachServices() {
        servicesPluginPoint.dispatchDetach()
    }

    fun attachSubmit(
        input: SubmitTaskInteractor.Input,
        listener: SubmitTaskInteractor.Listener,
    ): String {
        // A fresh id is generated on each call, so the submit child is stored under that id rather
        // than under its class. The returned string is the only handle detachSubmit accepts.
        val identifier = identifierGenerator.generateStringId()
        val submitRouter = submitTaskBuilder.build(input, listener)
        holder.addRouter(identifier, submitRouter)
        attachChild(submitRouter)
        return identifier
    }

    fun detachSubmit(id: String) {
        // Removal needs both the class and the id. An unknown or already removed id returns null
        // and the call does nothing.
        val submitRouter = holder.removeRouter(SubmitTaskRouter::class.java, id)
            ?: return

        detachChild(submitRouter)
    }

    fun attachSkip(
        input: SkipTaskInteractor.Input,
        listener: SkipTaskInteractor.Listener,
    ): String {
        // Follows the same id-keyed pattern as attachSubmit, and no view is added here.
        val identifier = identifierGenerator.generateStringId()
        val skipRouter = skipTaskBuilder.build(input, listener)
        holder.addRouter(identifier, skipRouter)
        attachChild(skipRouter)
        return identifier
    }

    fun detachSkip(id: String) {
        val skipRouter = holder.removeRouter(SkipTaskRouter::class.java, id)
            ?: return

        detachChild(skipRouter)
    }

    fun attachFinish(
        input: FinishTaskInteractor.Input,
        listener: FinishTaskInteractor.Listener,
    ): String {
        // Follows the same id-keyed pattern as attachSubmit, and no view is added here.
        val identifier = identifierGenerator.generateStringId()
        val finishRouter = finishTaskBuilder.build(input, listener)
        holder.addRouter(identifier, finishRouter)
        attachChild(finishRouter)
        return identifier
    }

    fun detachFinish(id: String) {
        val finishRouter = holder.removeRouter(FinishTaskRouter::class.java, id)
            ?: return

        detachChild(finishRouter)
    }

    fun attachGdprAgreement() {
        // Built against the whole task view, with its view shown as a banner rather than in the
        // toolbar or the controls layout.
        val gdprAgreementRouter = gdprAgreementBuilder.build(taskView)
        holder.addRouter(gdprAgreementRouter)
        attachChild(gdprAgreementRouter)

        taskView.addBannerView(gdprAgreementRouter.view)
    }

    fun detachGdprAgreement() {
        val gdprAgreementRouter = holder.removeRouter(GdprAgreementRouter::class.java)
            ?: return

        detachChild(gdprAgreementRouter)

        taskView.removeBannerView(gdprAgreementRouter.view)
    }

    fun attachProjectRate(
        input: ProjectRateInteractor.Input,
        listener: ProjectRateInteractor.Listener,
    ): String {
        // Follows the same id-keyed pattern as attachSubmit, and no view is added here.
        val identifier = identifierGenerator.generateStringId()
        val projectRateRouter = projectRateBuilder.build(input, listener)
        holder.addRouter(identifier, projectRateRouter)
        attachChild(projectRateRouter)
        return identifier
    }

    fun detachProjectRate(id: String) {
        val projectRateRouter = holder.removeRouter(ProjectRateRouter::class.java, id)
            ?: return

        detachChild(projectRateRouter)
    }

    fun openInstruction(groupId: Long, poolId: Long, assignmentId: String) {
        // Opens the instructions screen for the given group, pool and assignment, tagged with
        // InstructionSource.TASK. The slide animation call comes right after startActivity.
        activity.startActivity(
            InstructionsActivity.getStartIntent(
                activity,
                groupId,
                poolId,
                assignmentId,
                InstructionSource.TASK,
                false,
            ),
        )
        AnimationUtils.setSlideRightAnimation(activity)
    }

    fun openChat(data: TaskMessageData) {
        // The intent carries the TaskMessageData as built by
        // MessagesTaskWriteActivity.startIntent, and the slide animation follows the launch as in
        // openInstruction.
        val intent = MessagesTaskWriteActivity.startIntent(activity, data)

        activity.startActivity(intent)
        AnimationUtils.setSlideRightAnimation(activity)
    }

    fun openDirections(coordinates: Coordinates) {
        // Converts the coordinates to a map point and passes it to MapDeeplinks with the activity
        // as context.
        mapDeeplinks.open(activity, coordinates.toMapPoint())
    }

    override fun willDetach() {
        // Calls super first, then tears down the menu, services, info, controls and GDPR banner;
        // each router detach returns early when nothing is registered. Submit, skip, finish and
        // project-rate children are not touched here and are detached through their ids.
        super.willDetach()

        detachMenu()
        detachServices()
        detachInfo()
        detachControls()
        detachGdprAgreement()
    }
}
