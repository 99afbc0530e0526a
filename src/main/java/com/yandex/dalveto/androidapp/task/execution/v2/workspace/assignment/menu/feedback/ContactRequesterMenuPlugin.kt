/*
 * Feedback menu entry that opens a chat with the task requester. It is offered only when the
 * assignment's view settings enable messages. On selection it sends a report event, builds the
 * chat data from the current pool, the assignment id and the localization service, and routes to
 * the chat screen.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.feedback

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import reporting.ErrorReporter

class ContactRequesterMenuPlugin(
    private val router: AssignmentRouter,
    private val localizationService: LocalizationService,
    private val assignmentVariables: AssignmentVariables
) : MenuPlugin(
    menuGroup = R.id.menu_group_feedback,
    contentItemId = R.id.menu_item_contact_requester,
    titleRes = R.string.message_create
) {
    override fun isApplicable() = assignmentVariables.viewSpecSettings.isShowMessage

    override fun onMenuItemSelected() {
        // The event is reported before the chat data is built, so it is sent even if building the
        // data or routing fails.
        ErrorReporter.report("message_from_task")
        val chatData = TaskMessageData.from(
            assignmentVariables.pool,
            assignmentVariables.assignment.id,
            localizationService
        )
        router.openChat(chatData)
    }

    override fun isWaitForServicesSync() = true
}
