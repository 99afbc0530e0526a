/*
 * Declares a provider of the action objects that a map pin's task item can run. Implementers
 * decide whether each call builds a new action or returns a shared one.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction

/**
 * No method takes arguments, so any context an action needs has to come from the implementer
 * rather than from the caller.
 */
interface MapTaskCallbacks {

    fun takeTaskAction(): TakeTaskAction
    fun previewTaskAction(): PreviewTaskAction
    fun getDirectionsAction(): GetDirectionsAction
    fun reserveTaskAction(): ReserveTaskAction
    fun taskSubmitAction(): SubmitTaskAction
    fun resumeTaskAction(): ResumeTaskAction
    fun showInstructionAction(): ShowInstructionAction
    fun returnToActiveAction(): ReturnToActiveAction

}
