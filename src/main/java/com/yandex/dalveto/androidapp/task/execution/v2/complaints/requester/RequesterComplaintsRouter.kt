/*
 * Routes the requester complaints flow by attaching and detaching the project complaints child and
 * by opening external links. attachProjectComplaints builds the child with a listener created from
 * the interactor. It keeps the child's router so that detachProjectComplaints detaches exactly
 * that child, and only once. openUrl starts a view intent only when some activity can handle the
 * URL.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester

import android.content.Intent
import android.net.Uri
import com.uber.rib.core.Router
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ProjectComplaintsRouter
import com.yandex.dalveto.androidapp.utils.AnimationUtils

class RequesterComplaintsRouter(interactor: RequesterComplaintsInteractor,
                                         component: RequesterComplaintsBuilder.Component,
                                         private val activity: TaskActivity,
                                         private val projectComplaintsBuilder: ProjectComplaintsBuilder) : Router<RequesterComplaintsInteractor>(interactor, component) {
    private var projectComplaintsRouter: ProjectComplaintsRouter? = null

    fun attachProjectComplaints(projectId: Long, assignmentId: String) {
        val projectComplaintsInput = ProjectComplaintsInteractor.Input(
            false, projectId, assignmentId, DialogSource.MENU)
        // The listener is an inner class created on this interactor instance, so results from the
        // child reach this interactor.
        val projectComplaintsListener = (interactor as RequesterComplaintsInteractor).ProjectComplaintsListener()
        projectComplaintsRouter = projectComplaintsBuilder.build(projectComplaintsInput, projectComplaintsListener).apply {
            attachChild(this)
        }
    }

    fun detachProjectComplaints() {
        projectComplaintsRouter?.let {
            // The field is cleared before detaching, so a repeated call finds null and does
            // nothing.
            projectComplaintsRouter = null
            detachChild(it)
        }
    }

    fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
            // When no installed app matches, the URL is skipped rather than letting startActivity
            // throw.
            if (it.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(it)
                AnimationUtils.setSlideRightAnimation(activity)
            }
        }
    }
}
