/*
 * The data side of returning an assignment to active: the work itself as a Completable, plus
 * reporting that it succeeded.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import io.reactivex.Completable

interface ReturnToActiveModel {
    fun returnToActive(assignment: AssignmentExecution): Completable

    fun reportReturnedToActive()
}
