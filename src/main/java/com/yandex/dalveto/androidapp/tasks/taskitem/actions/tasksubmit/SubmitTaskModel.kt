/*
 * Data side of task submission: it checks whether submitting is possible, schedules a submit or
 * one built from the assignment's own tasks, and records that a submit was scheduled.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit

import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibility
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import io.reactivex.Completable

interface SubmitTaskModel {

    fun scheduleSubmit(assignment: AssignmentExecution, ignoreWifiOnly: Boolean): Completable

    fun submitEmptyAssignment(assignment: AssignmentExecution): Completable

    fun checkSubmitPossibility(): SubmitPossibility

    fun reportTaskSubmitScheduled()

}
