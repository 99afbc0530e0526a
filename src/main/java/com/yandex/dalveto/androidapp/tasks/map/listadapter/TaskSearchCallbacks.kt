/*
 * Declares a provider of six task action objects, covering submission, reservation, taking,
 * resuming, returning a task to active and getting directions.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction

/**
 * How action instances are created or shared is left to each implementer.
 */
interface TaskSearchCallbacks {

    fun taskSubmitAction(): SubmitTaskAction

    fun reserveTaskAction(): ReserveTaskAction

    fun takeTaskAction(): TakeTaskAction

    fun returnToActiveAction(): ReturnToActiveAction

    fun getDirectionsAction(): GetDirectionsAction

    fun resumeTaskAction(): ResumeTaskAction
}
