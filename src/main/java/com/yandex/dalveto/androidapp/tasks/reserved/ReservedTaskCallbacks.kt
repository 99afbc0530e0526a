/*
 * Supplies the three task actions that reserved-task views are built with: resume, show
 * instructions and preview, each returned by its own getter.
 */
package com.yandex.dalveto.androidapp.tasks.reserved

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction

interface ReservedTaskCallbacks {

    fun resumeTaskAction(): ResumeTaskAction

    fun showInstructionAction(): ShowInstructionAction

    fun previewTaskAction(): PreviewTaskAction
}
