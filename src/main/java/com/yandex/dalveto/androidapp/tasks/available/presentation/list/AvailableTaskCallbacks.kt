/*
 * Factory contract through which task items get their action objects: previewing, resuming,
 * returning to active, instructions, submitting and choosing on the map. The available tasks
 * presenter extends it, so a single presenter supplies every action.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction

interface AvailableTaskCallbacks {
    fun previewTaskAction(): PreviewTaskAction

    fun resumeTaskAction(): ResumeTaskAction

    fun returnToActiveAction(): ReturnToActiveAction

    fun showInstructionAction(): ShowInstructionAction

    fun taskSubmitAction(): SubmitTaskAction

    fun chooseMapTaskAction(): ChooseMapTaskAction
}
